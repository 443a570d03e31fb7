/*
 * Shows track categories in a two-column grid, each with a title and an image loaded from assets
 * by the category's id_2. Tapping a category checks its tracks: with exactly one track it shows an
 * interstitial and then opens PlayerActivity at track 0, otherwise it opens TrackListActivity;
 * both receive categoryId. The adapter holds the list and the click callback, and its setter
 * refreshes the grid when a new list is assigned.
 */
package com.fenrenex.alhajj.activity

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenrenex.alhajj.R
import com.fenrenex.alhajj.customView.CustomTextView
import com.fenrenex.alhajj.model.Category

import java.io.IOException

class CategoryListActivity : CommonActivity() {
    private lateinit var categoryList: ArrayList<Category>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_list)

        categoryList = ArrayList(trackService.getCategories())

        val categoryListView = findViewById<RecyclerView>(R.id.category_list_view)
        categoryListView.layoutManager = GridLayoutManager(this, 2)
        // 32 pixels of spacing, split between the two columns by GridItemDecoration.
        categoryListView.addItemDecoration(GridItemDecoration(32))

        val adapter = CategoryListGridRecyclerAdapter()
        categoryListView.adapter = adapter
        // Assigning after the adapter is attached runs the setter, which calls
        // notifyDataSetChanged.
        adapter.categoryList = this.categoryList
        adapter.onItemClick = {
            val extras = Bundle()
            extras.putLong("categoryId", it.id_2)
            if (trackService.getTracks(it.id_2).size == 1) {
                // The player starts only from the interstitial callback, so it opens after the ad
                // step, with trackPos 0 for the single track.
                showInterstitial {
                    extras.putInt("trackPos", 0)
                    startActivity(PlayerActivity::class.java, extras)
                }
            } else {
                startActivity(TrackListActivity::class.java, extras)
            }
        }
    }

    class CategoryListGridRecyclerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var categoryList: List<Category> = emptyList()
            set(value) {
                field = value
                // Refreshes the whole grid; no per-item change notices are sent.
                notifyDataSetChanged()
            }

         var onItemClick: ((Category) -> Unit)? = null

        /**
         * mContext is the parent's context, used to read assets and drawable resources.
         */
        inner class CategoryListViewHolder(itemView: View, private val mContext: Context) : RecyclerView.ViewHolder(itemView) {
            init {
                itemView.setOnClickListener {
                    onItemClick?.invoke(categoryList[adapterPosition])
                }
            }

            fun bindView(category: Category) {
                itemView.findViewById<CustomTextView>(R.id.category_name_text_view).text = category.title
                var d: Drawable? = null
                try {
                    // The asset path is built from id_2, e.g. id_2 5 gives category/5.jpg; use
                    // closes the stream after decoding.
                    val ims = mContext.assets.open("category/" + category.id_2 + ".jpg")
                    d = ims.use { Drawable.createFromStream(it, null) }
                } catch (ignored: IOException) {
                    try {
                        d = ContextCompat.getDrawable(mContext, R.drawable.logo)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                val img = itemView.findViewById<ImageView>(R.id.category_image_view)
                // The cast requires that either source gives a BitmapDrawable.
                img.setImageBitmap((d as BitmapDrawable).bitmap)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.category_list, parent, false)

            return CategoryListViewHolder(itemView, parent.context)
        }

        override fun getItemCount(): Int {
            return categoryList.size
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            (viewHolder as CategoryListViewHolder).bindView(categoryList[position])
        }
    }

    class GridItemDecoration(private val mSpacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)

            // Even positions are the left column: with spacing 32 they get left 16 and right 32,
            // while odd positions get left 32 and right 16, half the left value.
            if (position % 2 == 0) {
                outRect.left = mSpacing / 2
                outRect.right = mSpacing
            } else {
                outRect.left = mSpacing
                outRect.right = outRect.left / 2
            }
        }
    }
}
