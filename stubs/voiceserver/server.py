# Stand-in for the voice-conversion server behind the app's ApiInterface (GET singers,
# POST voice-conversions, GET voice-conversions/{id}): it answers the three calls from its own
# data (singers.json beside this file). Since no voice model can be had, a conversion job returns
# the uploaded audio converted to mp3 by Debian's ffmpeg.
# Start: python3 stubs/voiceserver/server.py [--port 8080] [--host 127.0.0.1]   (port 0 = any free)
import argparse, datetime, email.parser, email.policy, json, os, re, struct, subprocess
import tempfile, threading, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "singers.json")) as f:
    SINGERS = {s["id"]: s for s in json.load(f)}
WORK = tempfile.mkdtemp(prefix="voiceserver-")
JOBS, LOCK, DEMO_LOCK = {}, threading.Lock(), threading.Lock()

def now():
    return datetime.datetime.now(datetime.timezone.utc).isoformat(timespec="seconds")

def png(rgb):  # 8x8 solid-colour PNG
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    raw = b"".join(b"\x00" + bytes(rgb) * 8 for _ in range(8))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 8, 8, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))

def demo_mp3(sid):  # 2-second sine tone, made once per singer
    path = os.path.join(WORK, "demo-%d.mp3" % sid)
    with DEMO_LOCK:
        if not os.path.exists(path):
            subprocess.run(["ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                            "sine=frequency=%d:duration=2" % (220 * sid), path], check=True)
    return path

def convert(job_id, src, dst):
    rc = subprocess.run(["ffmpeg", "-y", "-loglevel", "error", "-i", src, dst]).returncode
    with LOCK:
        JOBS[job_id]["_rc"], JOBS[job_id]["_end"] = rc, now()

class Handler(BaseHTTPRequestHandler):
    def log_message(self, fmt, *args):
        pass

    def base(self):
        return "http://%s" % self.headers.get("Host", "%s:%d" % self.server.server_address[:2])

    def singer(self, s):
        return dict(s, demoUrl=self.base() + s["demoUrl"], imageUrl=self.base() + s["imageUrl"])

    def send(self, code, body, ctype="application/json"):
        if ctype == "application/json":
            body = json.dumps(body).encode()
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def job_json(self, j):
        out = {k: v for k, v in j.items() if not k.startswith("_")}
        out["model"] = self.singer(SINGERS[j["voiceModelId"]])
        if j["status"] == "success":
            url = "%s/files/output/%d.mp3" % (self.base(), j["id"])
            out.update(outputFileUrl=url, lossyOutputFileUrl=url, recombinedAudioFileUrl=url)
        return out

    def do_GET(self):
        path = self.path.split("?")[0]
        if path == "/singers":
            data = [self.singer(s) for s in SINGERS.values()]
            return self.send(200, {"data": data, "meta": {"total": len(data)}})
        m = re.fullmatch(r"/voice-conversions/(\d+)", path)
        if m and int(m.group(1)) in JOBS:
            with LOCK:
                j = JOBS[int(m.group(1))]
                if j["status"] == "running":
                    if j["_rc"] is not None and j["_seen"]:  # finished, and "running" was seen
                        j["status"] = "success" if j["_rc"] == 0 else "failed"
                        j["jobEndTime"] = j["_end"]
                    j["_seen"] = True
                out = self.job_json(j)
            return self.send(200, out)
        m = re.fullmatch(r"/files/(demo|image|output)/(\d+)\.(mp3|png)", path)
        if m:
            kind, n = m.group(1), int(m.group(2))
            if kind == "demo" and n in SINGERS:
                with open(demo_mp3(n), "rb") as f:
                    return self.send(200, f.read(), "audio/mpeg")
            if kind == "image" and n in SINGERS:
                return self.send(200, png([(230, 80, 80), (80, 120, 230), (90, 200, 120)][n % 3]), "image/png")
            if kind == "output" and n in JOBS and JOBS[n]["status"] == "success":
                with open(JOBS[n]["_out"], "rb") as f:
                    return self.send(200, f.read(), "audio/mpeg")
        self.send(404, {"error": "not found: " + path})

    def do_POST(self):
        if self.path.split("?")[0] != "/voice-conversions":
            return self.send(404, {"error": "not found: " + self.path})
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        head = "Content-Type: %s\r\n\r\n" % self.headers.get("Content-Type", "")
        msg = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(head.encode() + body)
        parts = {p.get_param("name", header="content-disposition"): p
                 for p in (msg.iter_parts() if msg.is_multipart() else [])}
        model, sound = parts.get("modelId"), parts.get("soundFile")
        if model is None or sound is None or not sound.get_filename():
            return self.send(400, {"error": "multipart parts 'modelId' and 'soundFile' (a file) are required"})
        model_id = model.get_payload(decode=True).decode(errors="replace").strip()
        if not model_id.isdigit() or int(model_id) not in SINGERS:
            return self.send(400, {"error": "unknown modelId: " + model_id})
        with LOCK:
            job_id = len(JOBS) + 1
            ext = os.path.splitext(os.path.basename(sound.get_filename()))[1] or ".wav"
            src = os.path.join(WORK, "in-%d%s" % (job_id, ext))
            dst = os.path.join(WORK, "out-%d.mp3" % job_id)
            with open(src, "wb") as f:
                f.write(sound.get_payload(decode=True) or b"")
            JOBS[job_id] = j = {
                "id": job_id, "createdAt": now(), "jobStartTime": now(), "jobEndTime": "",
                "status": "running", "type": "infer", "voiceModelId": int(model_id),
                "outputFileUrl": "", "lossyOutputFileUrl": "", "recombinedAudioFileUrl": "",
                "_rc": None, "_end": "", "_seen": False, "_out": dst}
            out = self.job_json(j)
        threading.Thread(target=convert, args=(job_id, src, dst), daemon=True).start()
        self.send(200, out)

if __name__ == "__main__":
    ap = argparse.ArgumentParser()
    ap.add_argument("--port", type=int, default=8080)
    ap.add_argument("--host", default="127.0.0.1")
    a = ap.parse_args()
    httpd = ThreadingHTTPServer((a.host, a.port), Handler)
    print("listening on http://%s:%d/" % (a.host, httpd.server_address[1]), flush=True)
    httpd.serve_forever()
