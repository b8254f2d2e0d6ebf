/*
 * Resolves Android layout resource ids to data-binding classes and back. getDataBinder turns an
 * R.layout id into a local index from 1 to 17 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks
 * the root view's tag string before constructing the matching binding for that view. getLayoutId
 * runs the other way, turning a tag string into an R.layout id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a small binding-variable id into its name. All three tables are
 * static, filled once in static initializers when their class loads, and no method here writes to
 * them afterwards.
 */
package com.bradelin.d5meta;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradelin.d5meta.databinding.ActivityAuthorsBindingImpl;
import com.bradelin.d5meta.databinding.ActivityMainBindingImpl;
import com.bradelin.d5meta.databinding.ActivityMineBindingImpl;
import com.bradelin.d5meta.databinding.ActivityNewMainBindingImpl;
import com.bradelin.d5meta.databinding.ActivityOtherBindingImpl;
import com.bradelin.d5meta.databinding.ActivityPrivateLetterBindingImpl;
import com.bradelin.d5meta.databinding.ActivityPrivateLetterDetailBindingImpl;
import com.bradelin.d5meta.databinding.ActivitySettingBindingImpl;
import com.bradelin.d5meta.databinding.ActivitySpecialColumnBindingImpl;
import com.bradelin.d5meta.databinding.ActivitySpecialColumnHomeBindingImpl;
import com.bradelin.d5meta.databinding.ActivitySupplementBindingImpl;
import com.bradelin.d5meta.databinding.FragmenTopicBindingImpl;
import com.bradelin.d5meta.databinding.FragmentActivityCommentBindingImpl;
import com.bradelin.d5meta.databinding.FragmentActivityImageBindingImpl;
import com.bradelin.d5meta.databinding.FragmentActivitySignBindingImpl;
import com.bradelin.d5meta.databinding.FragmentResourseBindingImpl;
import com.bradelin.d5meta.databinding.FragmentSupplementBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One instance answers lookups for all 17 layouts; it holds no instance state, so every result
 * depends only on the static tables and the arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean "not one of this mapper's layouts"; each index must match one case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYAUTHORS = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYMINE = 3;

  private static final int LAYOUT_ACTIVITYNEWMAIN = 4;

  private static final int LAYOUT_ACTIVITYOTHER = 5;

  private static final int LAYOUT_ACTIVITYPRIVATELETTER = 6;

  private static final int LAYOUT_ACTIVITYPRIVATELETTERDETAIL = 7;

  private static final int LAYOUT_ACTIVITYSETTING = 8;

  private static final int LAYOUT_ACTIVITYSPECIALCOLUMN = 9;

  private static final int LAYOUT_ACTIVITYSPECIALCOLUMNHOME = 10;

  private static final int LAYOUT_ACTIVITYSUPPLEMENT = 11;

  private static final int LAYOUT_FRAGMENTOPIC = 12;

  private static final int LAYOUT_FRAGMENTACTIVITYCOMMENT = 13;

  private static final int LAYOUT_FRAGMENTACTIVITYIMAGE = 14;

  private static final int LAYOUT_FRAGMENTACTIVITYSIGN = 15;

  private static final int LAYOUT_FRAGMENTRESOURSE = 16;

  private static final int LAYOUT_FRAGMENTSUPPLEMENT = 17;

  /**
   * Maps R.layout resource ids, whose values come from the build, to the dense local indices
   * above; sized for its 17 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each layout must appear here, in InnerLayoutIdLookup and in the switch below; a layout
    // missing from this table makes getDataBinder return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authors, LAYOUT_ACTIVITYAUTHORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_main, LAYOUT_ACTIVITYNEWMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other, LAYOUT_ACTIVITYOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_private_letter, LAYOUT_ACTIVITYPRIVATELETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_private_letter_detail, LAYOUT_ACTIVITYPRIVATELETTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special_column, LAYOUT_ACTIVITYSPECIALCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special_column_home, LAYOUT_ACTIVITYSPECIALCOLUMNHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supplement, LAYOUT_ACTIVITYSUPPLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmen_topic, LAYOUT_FRAGMENTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_comment, LAYOUT_FRAGMENTACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_image, LAYOUT_FRAGMENTACTIVITYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_sign, LAYOUT_FRAGMENTACTIVITYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resourse, LAYOUT_FRAGMENTRESOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_supplement, LAYOUT_FRAGMENTSUPPLEMENT);
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.activity_mine looks up to 3,
   * selects the LAYOUT_ACTIVITYMINE case, and succeeds only if the view's tag equals
   * layout/activity_mine_0; otherwise an IllegalArgumentException reports the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id yields 0 here, so control skips to the final return null instead of
    // throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagless view is rejected before any case runs, since each case identifies its layout by
      // comparing the tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The cases cover indices 1 to 17 exactly, matching the constants above, so every value the
      // lookup can produce has a branch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTHORS: {
          // equals is called on the literal, so a tag that is not a matching String simply fails
          // the comparison rather than throwing.
          if ("layout/activity_authors_0".equals(tag)) {
            return new ActivityAuthorsBindingImpl(component, view);
          }
          // A known layout with a mismatched tag is treated as an error, not as unknown, so the
          // caller sees the received tag in the message.
          throw new IllegalArgumentException("The tag for activity_authors is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINE: {
          if ("layout/activity_mine_0".equals(tag)) {
            return new ActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWMAIN: {
          if ("layout/activity_new_main_0".equals(tag)) {
            return new ActivityNewMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHER: {
          if ("layout/activity_other_0".equals(tag)) {
            return new ActivityOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVATELETTER: {
          if ("layout/activity_private_letter_0".equals(tag)) {
            return new ActivityPrivateLetterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_private_letter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVATELETTERDETAIL: {
          if ("layout/activity_private_letter_detail_0".equals(tag)) {
            return new ActivityPrivateLetterDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_private_letter_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIALCOLUMN: {
          if ("layout/activity_special_column_0".equals(tag)) {
            return new ActivitySpecialColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_special_column is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIALCOLUMNHOME: {
          if ("layout/activity_special_column_home_0".equals(tag)) {
            return new ActivitySpecialColumnHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_special_column_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPLEMENT: {
          if ("layout/activity_supplement_0".equals(tag)) {
            return new ActivitySupplementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_supplement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPIC: {
          if ("layout/fragmen_topic_0".equals(tag)) {
            return new FragmenTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragmen_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITYCOMMENT: {
          if ("layout/fragment_activity_comment_0".equals(tag)) {
            return new FragmentActivityCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITYIMAGE: {
          if ("layout/fragment_activity_image_0".equals(tag)) {
            return new FragmentActivityImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITYSIGN: {
          if ("layout/fragment_activity_sign_0".equals(tag)) {
            return new FragmentActivitySignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESOURSE: {
          if ("layout/fragment_resourse_0".equals(tag)) {
            return new FragmentResourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resourse is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPLEMENT: {
          if ("layout/fragment_supplement_0".equals(tag)) {
            return new FragmentSupplementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_supplement is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; every known index
    // either returns a binding or throws.
    return null;
  }

  /**
   * Multi-view variant: a null or empty array, or an unknown layout id, returns null; a known id
   * whose first view has no tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 or below means the layout is unknown here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId <= 0) {
      return null;
    }
    // Only the first view's tag is read; the remaining views are not examined.
    final Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Past the tag check, null is returned for every layout id.
    return null;
  }

  /**
   * Reverse lookup from a tag such as layout/fragment_supplement_0 to
   * R.layout.fragment_supplement; null or unrecognized tags give 0 rather than throwing.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, and that case is mapped to 0 before unboxing,
    // which avoids a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for ids 0 to 2 and null for any other id, since SparseArray.get
   * yields null when the key is absent.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding the data-binding library's base-adapters mapper, which
   * callers can consult alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index-to-name table for binding variables, keyed by the ids convertBrIdToString receives.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId; its keys are the same tag strings getDataBinder
   * compares against, so the two must be kept in step when a layout is renamed or added.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Each tag is the layout name wrapped as layout/<name>_0, paired with that layout's resource
      // id.
      sKeys.put("layout/activity_authors_0", com.bradelin.d5meta.R.layout.activity_authors);
      sKeys.put("layout/activity_main_0", com.bradelin.d5meta.R.layout.activity_main);
      sKeys.put("layout/activity_mine_0", com.bradelin.d5meta.R.layout.activity_mine);
      sKeys.put("layout/activity_new_main_0", com.bradelin.d5meta.R.layout.activity_new_main);
      sKeys.put("layout/activity_other_0", com.bradelin.d5meta.R.layout.activity_other);
      sKeys.put("layout/activity_private_letter_0", com.bradelin.d5meta.R.layout.activity_private_letter);
      sKeys.put("layout/activity_private_letter_detail_0", com.bradelin.d5meta.R.layout.activity_private_letter_detail);
      sKeys.put("layout/activity_setting_0", com.bradelin.d5meta.R.layout.activity_setting);
      sKeys.put("layout/activity_special_column_0", com.bradelin.d5meta.R.layout.activity_special_column);
      sKeys.put("layout/activity_special_column_home_0", com.bradelin.d5meta.R.layout.activity_special_column_home);
      sKeys.put("layout/activity_supplement_0", com.bradelin.d5meta.R.layout.activity_supplement);
      sKeys.put("layout/fragmen_topic_0", com.bradelin.d5meta.R.layout.fragmen_topic);
      sKeys.put("layout/fragment_activity_comment_0", com.bradelin.d5meta.R.layout.fragment_activity_comment);
      sKeys.put("layout/fragment_activity_image_0", com.bradelin.d5meta.R.layout.fragment_activity_image);
      sKeys.put("layout/fragment_activity_sign_0", com.bradelin.d5meta.R.layout.fragment_activity_sign);
      sKeys.put("layout/fragment_resourse_0", com.bradelin.d5meta.R.layout.fragment_resourse);
      sKeys.put("layout/fragment_supplement_0", com.bradelin.d5meta.R.layout.fragment_supplement);
    }
  }
}
