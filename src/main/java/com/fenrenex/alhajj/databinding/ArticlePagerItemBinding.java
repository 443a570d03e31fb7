/*
 * Abstract binding for the article_pager_item layout, exposing its title and body text views and
 * the Article model that feeds them. The static inflate and bind helpers pass the default binding
 * component down to the data binding runtime, which yields the concrete subclass. Subclasses must
 * implement setModel to store the model and schedule a rebind.
 */
package com.fenrenex.alhajj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrenex.alhajj.R;
import com.fenrenex.alhajj.model.Article;
import com.fenrenex.alhajj.widget.ResizableTextView;

public abstract class ArticlePagerItemBinding extends ViewDataBinding {
   public final ResizableTextView articleBody;
   public final ResizableTextView articleTitle;
   /**
    * Null until setModel is called; getModel returns whatever was stored last.
    */
   @Bindable
   protected Article mModel;

   protected ArticlePagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ResizableTextView articleBody, ResizableTextView articleTitle) {
      super(_bindingComponent, _root, _localFieldCount);
      this.articleBody = articleBody;
      this.articleTitle = articleTitle;
   }

   public abstract void setModel(Article model);

   public Article getModel() {
      return this.mModel;
   }

   /**
    * Delegates with the default binding component; root and attachToRoot are passed on unchanged.
    */
   public static ArticlePagerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ArticlePagerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return ViewDataBinding.<ArticlePagerItemBinding>inflateInternal(inflater, R.layout.article_pager_item, root, attachToRoot, component);
   }

   public static ArticlePagerItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ArticlePagerItemBinding inflate(LayoutInflater inflater, Object component) {
      // Inflates with no parent and without attaching, so the caller must add the returned root
      // view to a hierarchy itself.
      return ViewDataBinding.<ArticlePagerItemBinding>inflateInternal(inflater, R.layout.article_pager_item, null, false, component);
   }

   public static ArticlePagerItemBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ArticlePagerItemBinding bind(View view, Object component) {
      // The cast throws ClassCastException if the runtime returns a binding of another type for
      // this view.
      return (ArticlePagerItemBinding)bind(component, view, R.layout.article_pager_item);
   }
}
