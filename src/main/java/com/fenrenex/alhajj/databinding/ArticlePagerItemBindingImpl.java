/*
 * Concrete binding that copies an Article's body and hint, trimmed, into the two text views, and
 * hides the title together with a second view when the hint is empty. Setting the model or
 * invalidating raises bits in a shared dirty mask under the object's lock and then requests a
 * rebind. executeBindings later takes and clears that mask under the same lock, then reads the
 * model and updates the views.
 */
package com.fenrenex.alhajj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenrenex.alhajj.BR;
import com.fenrenex.alhajj.model.Article;
import com.fenrenex.alhajj.widget.ResizableTextView;

public class ArticlePagerItemBindingImpl extends ArticlePagerItemBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   private final View mboundView2;
   private final FrameLayout mboundView0;
   /**
    * Bit 1 marks a new model and bit 2 a full invalidation; starting at all ones keeps
    * hasPendingBindings true until the first executeBindings clears the mask.
    */
   private long mDirtyFlags = -1L;

   public ArticlePagerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      // mapBindings collects the layout's four bound views into an array indexed by binding
      // position.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private ArticlePagerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Index 3 is the body, index 1 the title, index 2 a plain view and index 0 the root frame;
      // each tag is cleared once its view has been mapped.
      super(bindingComponent, root, 0, (ResizableTextView)bindings[3], (ResizableTextView)bindings[1]);
      this.articleBody.setTag(null);
      this.articleTitle.setTag(null);
      this.mboundView0 = (FrameLayout)bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView2 = (View)bindings[2];
      this.mboundView2.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   public void invalidateAll() {
      // Replaces the mask with bit 2 alone, which still matches the mask of 3 in executeBindings,
      // so every view is rewritten.
      synchronized(this){ this.mDirtyFlags = 2L; }

      this.requestRebind();
   }

   public boolean hasPendingBindings() {
       synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if(BR.model == variableId) {
         this.setModel((Article)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   public void setModel(Article model) {
      this.mModel = model;
       // Bit 1 is ORed in, so it merges with any pending invalidation instead of replacing it.
       synchronized(this) { this.mDirtyFlags |= 1L; }

      this.notifyPropertyChanged(BR.model);
      super.requestRebind();
   }

   protected void executeBindings() {
      int hintIsEmptyViewGONEViewVISIBLE = View.VISIBLE;
      long dirtyFlags;
      synchronized(this) {
         // Because the mask is read and cleared under the lock, a change made while binding sets
         // fresh bits and requests another pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      Article model = this.mModel;
      String bodyTrim = null;
      boolean hintIsEmpty = false;
      String hintTrim = null;
      // A null model leaves both texts null and both views visible.
      if((3L & dirtyFlags) != 0L) {
         String body;
         String hint;
         if(model != null) {
            body = model.getBody();
            hint = model.getHint();
         } else {
            body = null;
            hint = null;
         }

         if(body != null) {
            bodyTrim = body.trim();
         }

         if(hint != null) {
            // isEmpty is tested before trimming: a hint of three spaces keeps both views visible
            // and shows text "", while a hint of "" sets hintIsEmpty and makes both views GONE.
            hintIsEmpty = hint.isEmpty();
            hintTrim = hint.trim();
         }

         if((3L & dirtyFlags) != 0L) {
            if(hintIsEmpty) {
               dirtyFlags |= 8L;
            } else {
               dirtyFlags |= 4L;
            }
         }

         if(hintIsEmpty) {
            hintIsEmptyViewGONEViewVISIBLE = View.GONE;
         }
      }

      if((3L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.articleBody, bodyTrim);
         // The title and the view at index 2 share one visibility value, so they appear or
         // disappear together.
         this.articleTitle.setVisibility(hintIsEmptyViewGONEViewVISIBLE);
         TextViewBindingAdapter.setText(this.articleTitle, hintTrim);
         this.mboundView2.setVisibility(hintIsEmptyViewGONEViewVISIBLE);
      }

   }

   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered (the local field count is 0), so there is nothing to
      // react to here.
      return false;
   }
}
