// Stand-in for FFmpegKit (com.arthenica.ffmpegkit): runs Debian's ffmpeg with the same arguments.
// A session reports ffmpeg's exit code; the async calls run it on a new thread and call back there.
// Statistics are not reported.
package com.arthenica.ffmpegkit

import java.io.File

object FFmpegKit {

    fun executeWithArguments(arguments: Array<String>): FFmpegSession = run(arguments, null)

    /**
     * Returns nothing here, unlike FFmpegKit, whose executeAsync returns the FFmpegSession it
     * started.
     */
    fun executeAsync(command: String, completeCallback: FFmpegSessionCompleteCallback) {
        executeWithArgumentsAsync(parseArguments(command), completeCallback, {}, {})
    }

    fun executeWithArgumentsAsync(
        arguments: Array<String>,
        completeCallback: FFmpegSessionCompleteCallback,
        logCallback: LogCallback,
        statisticsCallback: StatisticsCallback
    ) {
        // statisticsCallback is never called here, while FFmpegKit passes it encoding statistics
        // as the session runs.
        Thread { completeCallback.apply(run(arguments, logCallback)) }.start()
    }

    /** Splits a command line on spaces; text in single or double quotes stays one argument. */
    private fun parseArguments(command: String): Array<String> =
        Regex("\"([^\"]*)\"|'([^']*)'|(\\S+)").findAll(command)
            .map { match -> match.groups[1]?.value ?: match.groups[2]?.value ?: match.value }
            .toList().toTypedArray()

    /** Runs ffmpeg with no input on stdin, so it never waits for an answer. */
    private fun run(arguments: Array<String>, logCallback: LogCallback?): FFmpegSession {
        val code = try {
            val process = ProcessBuilder(listOf("ffmpeg") + arguments)
                .redirectInput(File("/dev/null")).redirectErrorStream(true).start()
            process.inputStream.bufferedReader().forEachLine { logCallback?.apply(Log(it)) }
            process.waitFor()
        } catch (e: Exception) {
            1
        }
        return FFmpegSession(ReturnCode(code))
    }
}

class FFmpegSession(val returnCode: ReturnCode)

class ReturnCode(val value: Int) {
    val isValueSuccess: Boolean get() = value == 0
}

class Log(val message: String)

class Statistics

fun interface FFmpegSessionCompleteCallback {
    fun apply(session: FFmpegSession)
}

fun interface LogCallback {
    fun apply(log: Log)
}

fun interface StatisticsCallback {
    fun apply(statistics: Statistics)
}
