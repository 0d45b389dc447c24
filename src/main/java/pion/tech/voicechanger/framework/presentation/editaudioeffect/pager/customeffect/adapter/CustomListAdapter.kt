/*
 * Shows each CustomModel as a checkbox plus a table with one row per effect parameter, where each
 * row has a name, a seekbar and a value label. Seekbar progress runs from 0 to 100 and maps
 * linearly onto the parameter's min and max through the two top-level converters. Checking the box
 * calls onClickCheckBox. Dragging a seekbar calls onChangeParamValue on every step and
 * onStopChangeParamValue on release, each with the effect type and parameter type. Rows are
 * rebuilt only when the table's tag is no longer the bound DSPEffect instance.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.customeffect.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.SeekBar
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.get
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dortaza.fmodsound.DSPEffect
import com.dortaza.fmodsound.DSPType
import pion.tech.voicechanger.R
import pion.tech.voicechanger.databinding.ItemEffectAudioCustomBinding
import pion.tech.voicechanger.util.DeviceDimensionsHelper

class CustomListAdapter(
    val onClickCheckBox: (isChecked: Boolean, dspEffect: DSPEffect) -> Unit,
    val onChangeParamValue: (type: Int, typeParam: Int, value: Float) -> Unit,
    val onStopChangeParamValue: (type: Int, typeParam: Int, value: Float) -> Unit,
) : ListAdapter<CustomModel, CustomListAdapter.CustomEditViewHolder>(CustomModelDiffUtil()) {

    inner class CustomEditViewHolder(
        val binding: ItemEffectAudioCustomBinding,
        val context: Context
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Widths are 0 so the weights (0.3 name, 0.5 seekbar, 0.2 value) split the row width; one
         * set of params is shared by every row this holder builds.
         */
        private val layoutParamsSeekbar = TableRow.LayoutParams(0, WRAP_CONTENT).apply {
            weight = 0.5f
        }
        private val layoutParamsName = TableRow.LayoutParams(0, WRAP_CONTENT).apply {
            weight = 0.3f
        }
        private val layoutParamsValue = TableRow.LayoutParams(0, WRAP_CONTENT).apply {
            weight = 0.2f
            gravity = Gravity.CENTER_HORIZONTAL
        }
        /**
         * Gives a 12dp gap, converted to pixels, below each parameter row.
         */
        private val layoutParamsRow = TableLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            bottomMargin = DeviceDimensionsHelper
                .convertDpToPixel(context, 12f).toInt()
        }
        private val font = ResourcesCompat.getFont(context, R.font.font_400)

        fun bind(customModel: CustomModel) {
            // Cleared before isChecked is set, so a recycled holder does not report the previous
            // item's listener when its state is changed here.
            binding.cbIsActive.setOnCheckedChangeListener(null)
            binding.cbIsActive.isChecked = customModel.isActive
            binding.cbIsActive.text = customModel.dspEffect.nameEffect

            // An unknown effect type falls back to echo's parameter definitions; any parameter
            // with no match there gets no row.
            val type = DSPType.entries.firstOrNull { it.type == customModel.dspEffect.type }
                ?: DSPType.FMOD_DSP_TYPE_ECHO

            binding.cbIsActive.setOnCheckedChangeListener { _, isChecked ->
                onClickCheckBox(isChecked, customModel.dspEffect)
            }

            // Rows are built once per effect; skip when the table already has this effect's rows
            try {
                // tableLayout[0] throws when the table is empty, which is caught so the rows get
                // built. The tag is compared by reference, so a new DSPEffect object with equal
                // content still causes a rebuild.
                if (binding.tableLayout[0] != null && binding.tableLayout.tag === customModel.dspEffect) return
            } catch (e: Throwable) {
            }

            binding.tableLayout.removeAllViews()
            binding.tableLayout.tag = customModel.dspEffect
            for (param in customModel.dspEffect.params) {

                // Finds this parameter's definition by type; only the first match's min and max
                // are used.
                val list = type.listParam.filter { item -> item.type == param.type }

                if (list.isNotEmpty()) {

                    val minValue = list[0].minValue
                    val maxValue = list[0].maxValue

                    val nameText = TextView(context).apply {
                        layoutParams = layoutParamsName
                        maxLines = 1
                        setTextColor(Color.BLACK)
                        textSize = 16f
                        typeface = font
                        ellipsize = TextUtils.TruncateAt.END
                        text = param.nameParam
                    }
                    val valueText = TextView(context).apply {
                        layoutParams = layoutParamsValue
                        maxLines = 1
                        text = param.value.toString()
                        setTextColor(Color.BLACK)
                        ellipsize = TextUtils.TruncateAt.END
                        textSize = 16f
                        typeface = font
                    }
                    val seekBar = SeekBar(context).apply {
                        layoutParams = layoutParamsSeekbar
                        // Set before the listener is attached, so the initial position reports
                        // nothing. Example: min 0, max 200, value 50 gives (50 / 200) * 100 = 25.
                        progress = convertValueToProgress(minValue, maxValue, param.value)
                        setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                            override fun onProgressChanged(
                                seekBar: SeekBar?,
                                progress: Int,
                                fromUser: Boolean
                            ) {
                                // fromUser is not checked, so any progress change is reported.
                                val value = convertProgressToValue(
                                    minValue,
                                    maxValue,
                                    progress
                                )
                                // The label shows the value computed from progress, which can
                                // differ from the stored param.value.
                                valueText.text = value.toString()
                                onChangeParamValue(customModel.dspEffect.type, param.type, value)
                            }

                            override fun onStartTrackingTouch(seekBar: SeekBar) {

                            }

                            // On release, reports the final value once, computed from the
                            // seekbar's current progress.
                            override fun onStopTrackingTouch(seekBar: SeekBar) {
                                val value = convertProgressToValue(
                                    minValue,
                                    maxValue,
                                    seekBar.progress
                                )
                                onStopChangeParamValue(
                                    customModel.dspEffect.type,
                                    param.type,
                                    value
                                )
                            }

                        })
                    }

                    // Views are added in the order name, seekbar, value, which matches the column
                    // weights.
                    val tableRow = TableRow(context).apply {
                        layoutParams = layoutParamsRow
                        addView(nameText)
                        addView(seekBar)
                        addView(valueText)
                    }
                    binding.tableLayout.addView(tableRow)
                }
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomEditViewHolder {
        // Inflated with the parent for layout params but not attached, because RecyclerView adds
        // the view itself.
        val binding =
            ItemEffectAudioCustomBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_effect_audio_custom, parent, false)
            )
        return CustomEditViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(
        holder: CustomEditViewHolder,
        position: Int
    ) {
        holder.bind(currentList[position])
    }
}

/**
 * The result is truncated by toInt. A value of 51 on a 0 to 200 range gives 25.5, which becomes
 * 25.
 */
fun convertValueToProgress(minValue: Float, maxValue: Float, value: Float): Int {
    return (((value - minValue) / (maxValue - minValue)) * 100).toInt()
}

fun convertProgressToValue(minValue: Float, maxValue: Float, progress: Int): Float {
    // Reverses the mapping: min 0, max 200, progress 25 gives 2 * 25 + 0 = 50. The round trip from
    // 51 comes back as 50.
    return ((maxValue - minValue) / 100) * progress + minValue
}
