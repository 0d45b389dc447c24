/*
 * Gives every position a span size of 1, so each row of the three-column grid holds three cells.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.aivoice.adapter

import androidx.recyclerview.widget.GridLayoutManager

class CustomSpanSizeLookup(private val adapter: ListSingerAdapter) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return 1
    }
}
