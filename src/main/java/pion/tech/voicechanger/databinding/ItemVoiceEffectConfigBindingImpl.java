/*
 * Implements the voice-effect config binding by turning each of the three Integer values into text
 * on one of three TextViews. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears those bits under the object lock
 * and updates only the views whose bits are set. The SeekBars are located through sViewsWithIds
 * and handed to the superclass, while the LinearLayout and TextViews are located by their binding
 * tags.
 */
package pion.tech.voicechanger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pion.tech.voicechanger.BR;
import pion.tech.voicechanger.R;

public class ItemVoiceEffectConfigBindingImpl extends ItemVoiceEffectConfigBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps the three SeekBar ids to slots 4 to 6 of the seven-slot bindings array; slots 0 to 3
    // hold the root and the three text views found through their tags.
    sViewsWithIds.put(R.id.sbSound, 4);
    sViewsWithIds.put(R.id.sbVoice, 5);
    sViewsWithIds.put(R.id.sbEffect, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.TextView mboundView3;

  // dirty flag
  private  long mDirtyFlags = -1L;
  public ItemVoiceEffectConfigBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes,  sViewsWithIds));
  }

  private ItemVoiceEffectConfigBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.SeekBar) bindings[6]
        , (android.widget.SeekBar) bindings[4]
        , (android.widget.SeekBar) bindings[5]
        );

    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Marks every binding dirty so the first pass writes all three text views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The ids must match the ids each setter passes to notifyPropertyChanged.
    if (BR.valueVoice == variableId) {
      setValueVoice((Integer) variable);
    }
    else if (BR.valueEffect == variableId) {
      setValueEffect((Integer) variable);
    }
    else if (BR.valueSound == variableId) {
      setValueSound((Integer) variable);
    }
    else {
      // Unknown ids leave every value untouched and return false; a known id with a non-Integer
      // variable fails the cast.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setValueEffect(@Nullable Integer ValueEffect) {
    this.mValueEffect = ValueEffect;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.valueEffect);
    super.requestRebind();
  }
  @Override
  public void setValueSound(@Nullable Integer ValueSound) {
    this.mValueSound = ValueSound;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.valueSound);
    super.requestRebind();
  }
  @Override
  public void setValueVoice(@Nullable Integer ValueVoice) {
    this.mValueVoice = ValueVoice;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.valueVoice);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count passed up is 0), so there is nothing
    // to react to here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags inside the lock means a setter that runs after the snapshot sets a bit
      // that survives for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    Integer valueVoice = mValueVoice;
    Integer valueEffect = mValueEffect;
    Integer valueSound = mValueSound;

    // Each mask pairs one value bit with 0x8: after setValueSound alone the flags are 0x4, so 0x4
    // & 0x9 and 0x4 & 0xa are 0 and only 0x4 & 0xc is nonzero, updating mboundView1 alone.
    if ((dirtyFlags & 0x9L) != 0) {
      pion.tech.voicechanger.util.BindingAdapterKt.setStringFromInt(this.mboundView2, valueVoice);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      pion.tech.voicechanger.util.BindingAdapterKt.setStringFromInt(this.mboundView3, valueEffect);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      pion.tech.voicechanger.util.BindingAdapterKt.setStringFromInt(this.mboundView1, valueSound);
    }
  }
  /* flag mapping
      flag 0 (0x1L): valueVoice
      flag 1 (0x2L): valueEffect
      flag 2 (0x4L): valueSound
      flag 3 (0x8L): null
    flag mapping end*/
}
