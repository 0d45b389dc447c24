/*
 * Maps layout resource ids to the binding classes of the app's data-binding layouts, and root tags
 * back to ids. The static block fills three parallel tables through add: id to layout name, id to
 * constructor, and root tag to id. getDataBinder looks up the constructor first, then requires the
 * root view to carry the tag derived from the same name. A view inflated from a different layout
 * is therefore rejected before any binding is built. Bindings of library layouts come from the
 * single dependency returned by collectDependencies.
 */
package pion.tech.voicechanger;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pion.tech.voicechanger.databinding.DialogLoadingApiBindingImpl;
import pion.tech.voicechanger.databinding.FragmentEditVideoEffectBindingImpl;
import pion.tech.voicechanger.databinding.FragmentEditAudioEffectBindingImpl;
import pion.tech.voicechanger.databinding.FragmentHomeBindingImpl;
import pion.tech.voicechanger.databinding.ItemAudioEditMultipleBindingImpl;
import pion.tech.voicechanger.databinding.ItemChooseAudioBindingImpl;
import pion.tech.voicechanger.databinding.FragmentIapBindingImpl;
import pion.tech.voicechanger.databinding.FragmentSavedBindingImpl;
import pion.tech.voicechanger.databinding.ItemLanguageBindingImpl;
import pion.tech.voicechanger.databinding.ItemVoiceEffectAiBindingImpl;
import pion.tech.voicechanger.databinding.ItemVoiceEffectBindingImpl;
import pion.tech.voicechanger.databinding.ItemVoiceEffectConfigBindingImpl;
import pion.tech.voicechanger.databinding.ItemSavedAudioBindingImpl;
import pion.tech.voicechanger.databinding.ItemSavedVideoBindingImpl;
import pion.tech.voicechanger.databinding.PagerOnboarding5BindingImpl;

/**
 * Creates the binding of each data-binding layout after checking the root tag that the layout
 * carries ("layout/<name>_0").
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * A binding constructor reference; each BindingImpl::new in the static block fits this shape.
   */
  private interface Creator {
    ViewDataBinding create(DataBindingComponent component, View view);
  }

  private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<>();

  private static final SparseArray<Creator> CREATORS = new SparseArray<>();

  /**
   * Keyed by the full tag, so "layout/fragment_home_0" maps to R.layout.fragment_home.
   */
  private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

  /**
   * Call once per layout: a repeated id or name overwrites the earlier entry in all three tables.
   */
  private static void add(int layoutId, String name, Creator creator) {
    LAYOUT_NAMES.put(layoutId, name);
    CREATORS.put(layoutId, creator);
    LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
  }

  static {
    add(R.layout.dialog_loading_api, "dialog_loading_api", DialogLoadingApiBindingImpl::new);
    add(R.layout.fragment_edit_audio_effect, "fragment_edit_audio_effect", FragmentEditAudioEffectBindingImpl::new);
    add(R.layout.fragment_edit_video_effect, "fragment_edit_video_effect", FragmentEditVideoEffectBindingImpl::new);
    add(R.layout.fragment_home, "fragment_home", FragmentHomeBindingImpl::new);
    add(R.layout.item_audio_edit_multiple, "item_audio_edit_multiple", ItemAudioEditMultipleBindingImpl::new);
    add(R.layout.item_choose_audio, "item_choose_audio", ItemChooseAudioBindingImpl::new);
    add(R.layout.fragment_iap, "fragment_iap", FragmentIapBindingImpl::new);
    add(R.layout.fragment_saved, "fragment_saved", FragmentSavedBindingImpl::new);
    add(R.layout.item_language, "item_language", ItemLanguageBindingImpl::new);
    add(R.layout.item_voice_effect, "item_voice_effect", ItemVoiceEffectBindingImpl::new);
    add(R.layout.item_voice_effect_ai, "item_voice_effect_ai", ItemVoiceEffectAiBindingImpl::new);
    add(R.layout.item_voice_effect_config, "item_voice_effect_config", ItemVoiceEffectConfigBindingImpl::new);
    add(R.layout.item_saved_audio, "item_saved_audio", ItemSavedAudioBindingImpl::new);
    add(R.layout.item_saved_video, "item_saved_video", ItemSavedVideoBindingImpl::new);
    add(R.layout.pager_onboarding_5, "pager_onboarding_5", PagerOnboarding5BindingImpl::new);
  }

  /**
   * An unregistered layout id returns null without looking at the tag. A registered one with no
   * tag throws RuntimeException. A mismatched tag, for example "layout/fragment_iap_0" on a
   * fragment_home root, throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Creator creator = CREATORS.get(layoutId);
    if (creator == null) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    String name = LAYOUT_NAMES.get(layoutId);
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    return creator.create(component, view);
  }

  /**
   * This mapper builds no binding from several root views: it always returns null here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Null or unknown tags give 0 rather than throwing.
   */
  @Override
  public int getLayoutId(String tag) {
    Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Scans BR's public fields in reflection order and returns the first whose value matches, so 8
   * gives "isPlaying". An id with no field, or a field that cannot be read, gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    for (Field field : BR.class.getFields()) {
      try {
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        return null;
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
