/*
 * Maps the article_pager_item layout to its generated binding class, so the data binding runtime
 * can create a binding for an inflated view. A layout id is first translated into a local constant
 * through a sparse table, and then the view's tag must match before the concrete binding is built.
 * Reverse lookups turn a layout tag back into a layout id and a variable id back into its name.
 * The base adapters mapper is reported as a dependency.
 */
package com.fenrenex.alhajj;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrenex.alhajj.databinding.ArticlePagerItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   private static final int LAYOUT_ARTICLEPAGERITEM = 1;
   /**
    * Maps the layout resource id to the local constant; an id that is not present reads back as
    * zero, which the callers treat as an unknown layout.
    */
   private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

   static {
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_pager_item, LAYOUT_ARTICLEPAGERITEM);
   }

   public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(localizedLayoutId > 0) {
         Object tag = view.getTag();
         if(tag == null) {
            throw new RuntimeException("view must have a tag");
         } else {
            switch(localizedLayoutId) {
            case LAYOUT_ARTICLEPAGERITEM:
               // Only this exact tag string is accepted; any other non-null tag, including a
               // differently suffixed one, throws below.
               if("layout/article_pager_item_0".equals(tag)) {
                  return new ArticlePagerItemBindingImpl(bindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for article_pager_item is invalid. Received: " + tag);
            default:
               return null;
            }
         }
      } else {
         return null;
      }
   }

   public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
      // This overload never builds a binding: for a known layout it rejects an untagged first
      // view, and in every other case it returns null.
      if(views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      }
      return null;
   }

   public int getLayoutId(String tag) {
      if(tag == null) {
         return 0;
      } else {
         Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
         // An unknown tag maps to 0, the same value used for a null tag.
         return tmpVal == null?0:tmpVal.intValue();
      }
   }

   public String convertBrIdToString(int localId) {
      // Returns null for any id other than 0 or 1.
      return InnerBrLookup.sKeys.get(localId);
   }

   public List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> result = new ArrayList<>(1);
      // Lets the runtime also consult the base adapters library's mapper.
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
   }

   private static class InnerBrLookup {
      static final SparseArray<String> sKeys;

      static {
         SparseArray<String> tmpRes = new SparseArray<>(3);
         tmpRes.put(0, "_all");
         tmpRes.put(1, "model");
         sKeys = tmpRes;
      }
   }

   private static class InnerLayoutIdLookup {
      static final HashMap<String, Integer> sKeys;

      static {
         HashMap<String, Integer> tmpRes = new HashMap<>(1);
         tmpRes.put("layout/article_pager_item_0", R.layout.article_pager_item);
         sKeys = tmpRes;
      }
   }
}
