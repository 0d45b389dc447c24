package pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.listeffect.adapter

import androidx.recyclerview.widget.GridLayoutManager

class CustomSpanSizeLookup(private val adapter: ListEffectAdapter) : GridLayoutManager.SpanSizeLookup() {
    /**
     * Grid has 3 spans: view type 0 fills a whole row, any other type one cell.
     */
    override fun getSpanSize(position: Int): Int {
        val viewType = adapter.getItemViewType(position)

        // Set span size based on view type
        return if (viewType == 0) {
            3 // Span size for type 0
        } else {
            1 // Span size for other types
        }
    }
}
