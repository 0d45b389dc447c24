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
import pion.tech.voicechanger.databinding.FragmentHomeBindingImpl;
import pion.tech.voicechanger.databinding.ItemLanguageBindingImpl;
import pion.tech.voicechanger.databinding.PagerOnboarding5BindingImpl;

/**
 * Creates the binding of each data-binding layout after checking the root tag that the layout
 * carries ("layout/<name>_0").
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private interface Creator {
    ViewDataBinding create(DataBindingComponent component, View view);
  }

  private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<>();

  private static final SparseArray<Creator> CREATORS = new SparseArray<>();

  private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

  private static void add(int layoutId, String name, Creator creator) {
    LAYOUT_NAMES.put(layoutId, name);
    CREATORS.put(layoutId, creator);
    LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
  }

  static {
    add(R.layout.dialog_loading_api, "dialog_loading_api", DialogLoadingApiBindingImpl::new);
    add(R.layout.fragment_home, "fragment_home", FragmentHomeBindingImpl::new);
    add(R.layout.item_language, "item_language", ItemLanguageBindingImpl::new);
    add(R.layout.pager_onboarding_5, "pager_onboarding_5", PagerOnboarding5BindingImpl::new);
  }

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

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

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
