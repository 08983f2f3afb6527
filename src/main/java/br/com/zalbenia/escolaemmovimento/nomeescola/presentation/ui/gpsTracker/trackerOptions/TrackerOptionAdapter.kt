/*
 * Feeds the tracker options from TrackerOption.repository.getUserOptions() into RecyclerView rows,
 * one row per option in list order. onCreateViewHolder inflates tracker_option_item and gives each
 * SelectActionHolder the colours and click listener; the holder binds its views in its constructor
 * and registers itself as the row's click handler. onBindViewHolder passes the row position and
 * option to bind, which picks the icon style, the alternating colour and which texts to show.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.trackerOptions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.TrackerOption;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.viewHolders.BaseViewHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

class TrackerOptionAdapter(private val primaryColor: Int,
                           private val secondaryColor: Int,
                           private val mOnItemClickListener: ViewIndexListener) : RecyclerView.Adapter<TrackerOptionAdapter.SelectActionHolder>() {

    /**
     * The repository is asked once, on the first access to this property, and that list is kept
     * for the adapter's lifetime.
     */
    private val trackerOptions: List<TrackerOption> by lazy { TrackerOption.repository.getUserOptions() }

    override fun getItemCount(): Int = trackerOptions.size

    override fun onBindViewHolder(holder: SelectActionHolder, position: Int) {
        holder.bind(position, getOption(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): SelectActionHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.tracker_option_item, parent, false)
        return SelectActionHolder(v, primaryColor, secondaryColor, mOnItemClickListener)
    }

    /**
     * The index must be within 0 until itemCount, otherwise the list lookup throws
     * IndexOutOfBoundsException.
     */
    fun getOption(i: Int): TrackerOption = trackerOptions[i]

    class SelectActionHolder(itemView: View, private val primaryColor: Int, private val secondaryColor: Int,
                             onItemClickListener: ViewIndexListener)
        : BaseViewHolder(itemView, onItemClickListener) {

        @BindView(R.id.start_tracker_option_image)
        lateinit var mActionIcon: ImageView

        @BindView(R.id.start_tracker_option_title)
        lateinit var mActionTitle: TextView

        @BindView(R.id.start_tracker_option_desc)
        lateinit var mActionDesc: TextView

        @BindView(R.id.start_tracker_option_header)
        lateinit var mActionHeader: TextView

        /**
         * Binding runs here so the four lateinit views are set before any bind call; reading one
         * earlier would throw UninitializedPropertyAccessException.
         */
        init {
            ButterKnife.bind(this, itemView)
            itemView.setOnClickListener(this)
        }


        fun bind(index: Int, option: TrackerOption) {
            val context = mActionDesc.context
            // Odd rows use the primary colour, even rows the secondary one
            val resColor = if (index % 2 > 0) primaryColor else secondaryColor



            // Rows are recycled, so each branch resets both the icon's background and drawable
            // rather than leaving what a former option set. Without a background the icon is
            // tinted gray and the row colour goes unused.
            if (!option.useBackgroundIcon) {
                mActionIcon.background = null

                val drawable = ContextCompat.getDrawable(context, option.iconRes)
                mActionIcon.setImageDrawable(ImageUtils.tintDrawable(drawable, ContextCompat.getColor(context, R.color.gray)))
            } else {
                // With a background, the white circle takes the row colour: index 3 gives 3 % 2 =
                // 1, so primaryColor; index 4 gives 0, so secondaryColor. The icon itself keeps
                // its own colours.
                mActionIcon.background = ImageUtils.getTintedDrawable(R.drawable.circular_background_white, resColor, context)

                val drawable = ContextCompat.getDrawable(context, option.iconRes)
                mActionIcon.setImageDrawable(drawable)
            }

            // A resource id of 0 or below means no title, and the view is hidden so it takes no
            // space.
            if (option.nameRes > 0) {
                mActionTitle.setText(option.nameRes)
                mActionTitle.visibility = View.VISIBLE
            } else {
                mActionTitle.visibility = View.GONE
            }

            if (option.showHeader) {
                // When showHeader is set without a positive headerTitleRes, the header is shown
                // with whatever text it already holds.
                if (option.headerTitleRes > 0) {
                    mActionHeader.setText(option.headerTitleRes)
                }
                mActionHeader.visibility = View.VISIBLE
            } else {
                mActionHeader.visibility = View.GONE
            }


            if (option.descRes > 0) {
                mActionDesc.setText(option.descRes)
                mActionDesc.visibility = View.VISIBLE
            } else {
                mActionDesc.visibility = View.GONE
            }

        }
    }
}
