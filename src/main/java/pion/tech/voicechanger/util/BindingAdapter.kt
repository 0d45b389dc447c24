/*
 * Data-binding adapters that let layout XML set an ImageView's drawable through Glide, set its
 * tint, and set a TextView's text from an Int.
 */
package pion.tech.voicechanger.util

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

@BindingAdapter("drawableByGlide")
fun setDrawableByGlide(view: ImageView, drawable: Drawable?) {
    Glide.with(view).load(drawable).into(view)
}

@BindingAdapter("tintToImage")
fun setTintToImage(view: ImageView, color: Int) {
    view.imageTintList = ColorStateList.valueOf(color)
}

@BindingAdapter("stringFromInt")
fun setStringFromInt(view: TextView, value: Int?) {
    // A null value shows as "0", e.g. null gives "0" and 12 gives "12".
    view.text = (value ?: 0).toString()
}
