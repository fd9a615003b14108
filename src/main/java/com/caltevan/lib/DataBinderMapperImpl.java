/*
 * Maps this library's layout resource ids to their generated binding classes, and maps binding
 * tags back to those layout ids. getDataBinder first translates a layout id into a small local id
 * through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag string before building the
 * matching binding. getLayoutId goes the other way through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. collectDependencies hands back the base-adapters mapper
 * so that the data binding runtime can also consult it.
 */
package com.caltevan.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.databinding.DialogTextBindingImpl;
import com.caltevan.lib.databinding.WidgetLibSearchButtonBindingImpl;
import com.caltevan.lib.databinding.WidgetLibTabLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left free
   * to mean that this mapper does not handle the layout.
   */
  private static final int LAYOUT_DIALOGTEXT = 1;

  private static final int LAYOUT_WIDGETLIBSEARCHBUTTON = 2;

  private static final int LAYOUT_WIDGETLIBTABLAYOUT = 3;

  /**
   * Holds three entries, one per layout this mapper knows, keyed by R.layout id and valued with
   * the local ids above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_text, LAYOUT_DIALOGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_lib_search_button, LAYOUT_WIDGETLIBSEARCHBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_lib_tab_layout, LAYOUT_WIDGETLIBTABLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table gives 0, skips the block and reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is what identifies the layout variant, so a view without one cannot be matched and
      // fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGTEXT: {
          // For example, R.layout.dialog_text maps to 1, and only a view tagged
          // "layout/dialog_text_0" gets a DialogTextBindingImpl; any other tag throws.
          if ("layout/dialog_text_0".equals(tag)) {
            return new DialogTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_text is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETLIBSEARCHBUTTON: {
          if ("layout/widget_lib_search_button_0".equals(tag)) {
            return new WidgetLibSearchButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_lib_search_button is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETLIBTABLAYOUT: {
          if ("layout/widget_lib_tab_layout_0".equals(tag)) {
            return new WidgetLibTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_lib_tab_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this path only checks that the first view carries a tag; it builds no
    // binding here and reaches the null return.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0, the same "not handled" value that getDataBinder uses.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than the single key 0.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only BR entry and is named "_all".
      sKeys.put(0, "_all");
    }
  }

  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/dialog_text_0", R.layout.dialog_text);
      sKeys.put("layout/widget_lib_search_button_0", R.layout.widget_lib_search_button);
      sKeys.put("layout/widget_lib_tab_layout_0", R.layout.widget_lib_tab_layout);
    }
  }
}
