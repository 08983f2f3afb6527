/*
 * Lists message receivers supplied by the presenter below one or two header rows. Position 0 is a
 * search field, and when the presenter is in multi-select mode position 1 is a select-all row,
 * with receivers after them. Typing in the search field calls the presenter's filter and flags the
 * field to take focus again when that row is next bound. Receiver rows show a tinted avatar, a
 * trailing icon chosen by the presenter's mode, and a section divider on the first receiver bound
 * for each recipient type. selectedIdsByType tracks those receivers until clearSelections empties
 * it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import kotlin.text.capitalize

import br.com.eem.colegiovip.R
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.Translations
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils

import butterknife.BindView
import butterknife.ButterKnife

class ChooseReceiverAdapter(
        private val multiSelect: Boolean,
        private val mPresenter: ChooseReceiverContract.Presenter,
        private val clickListener: ViewIndexListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The select-all row picks this up on its next bind, since setSelectAll does not refresh the
     * list.
     */
    private var selectAll = false

    /**
     * Maps a recipient type to the id of the receiver whose row shows that type's section divider.
     */
    private var selectedIdsByType = HashMap<String, String>()

    override fun getItemCount(): Int {
        // Header rows come before the receivers, so 2 header rows and 5 receivers make 7 rows.
        return mPresenter.getSelectedCount() + mPresenter.getHeaderCount()
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 is the search row, 1 the select-all row and 2 a receiver. Single-select has no
        // select-all row, so there position 1 is already a receiver.
        return if (mPresenter.isMultiSelect()) {
            when (position) {
                0 -> 0
                1 -> 1
                else -> 2
            }
        } else {
            if (position == 0) 0 else 2
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Types 1 and 2 share the receiver layout and holder, and only the bind call differs
        // between them.
        return when (viewType) {
            0          -> {
                val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.search_view, viewGroup, false)

                SearchViewHolder(v, mPresenter)
            }
            else -> {
                val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.send_message_receiver_item, viewGroup, false)

                ReceiverViewHolder(v, mPresenter.isSingleSelect(), mPresenter.isAddOnly(), clickListener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            if (holder is SearchViewHolder) {
                // Focus is requested only if the search text changed since the last request.
                holder.requestSearchFocus()
            }
        } else if (holder is ReceiverViewHolder) {
            if (position == 1 && mPresenter.isMultiSelect()) {
                holder.bindSelectAll(position, selectAll)
            } else {
                // The header rows are dropped from the index, so with a header count of 2,
                // position 3 reads receiver 1.
                val receiver = mPresenter.getReceiver(position - mPresenter.getHeaderCount())

                // Only the first receiver seen for each recipient type shows the section header.
                val receiverIdSelected = if (multiSelect) {
                    // A null receiver returns before bind and leaves the holder's previous content
                    // in place.
                    if (receiver == null) return
                    if (multiSelect) {
                        // The first receiver bound for a type claims its divider, and later binds
                        // of that same id still get true while others of the type get false. For
                        // example, with TURMA rows A then B, A gets true, B gets false, and A gets
                        // true again when scrolled back.
                        if (!selectedIdsByType.containsKey(receiver.typeRecipient)) {
                            selectedIdsByType[receiver.typeRecipient] = receiver.id
                            true
                        } else {
                            selectedIdsByType[receiver.typeRecipient]?.contentEquals(receiver.id) ?: false
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }

                holder.bind(receiver, position, receiverIdSelected, mPresenter.getTranslations())
            }

        }
    }

    /**
     * Passes each text change to the presenter's filter, and with a null presenter only the focus
     * flag is set.
     */
    class SearchViewHolder(itemView: View, private val presenter: ChooseReceiverContract.Presenter?) : RecyclerView.ViewHolder(itemView), TextWatcher {

        @BindView(R.id.search_view_edit_text)
        lateinit var mSearchEditText: EditText

        /**
         * Set by each text change and cleared once focus is requested, so a bind with no typing
         * since then leaves focus alone.
         */
        private var needsFocus = false

        init {
            ButterKnife.bind(this, itemView)

            mSearchEditText.addTextChangedListener(this)
        }

        fun requestSearchFocus() {
            if (needsFocus) {
                mSearchEditText.requestFocusFromTouch()

                needsFocus = false
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            needsFocus = true

            presenter?.filter(s)
        }

    }

    /**
     * navigationMode and addMode pick the trailing icon, and the adapter fills them from the
     * presenter's single-select and add-only flags.
     */
    class ReceiverViewHolder(itemView: View, private val navigationMode: Boolean, private val addMode: Boolean, private val clickListener: ViewIndexListener?) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        @BindView(R.id.receiver_description_text_view)
        lateinit var mActionName: TextView

        @BindView(R.id.receiver_icon_image)
        lateinit var mIcon: ImageView

        @BindView(R.id.receiver_font_awesome_image)
        lateinit var mFontAwesomeIcon: TextView

        @BindView(R.id.receiver_next_image)
        lateinit var mIconSelected: ImageView

        @BindView(R.id.receiver_icon_select_all_image)
        lateinit var mIconSelectAll: ImageView

        @BindView(R.id.receiver_type_divider_container)
        lateinit var mSessionContainer: View

        @BindView(R.id.receiver_type_divider_txt)
        lateinit var mSessionNameTxt: TextView

        init {
            ButterKnife.bind(this, itemView)

            itemView.setOnClickListener(this)
        }

        private fun bindIcon(receiver: Receiver, position: Int, context: Context) {
            // Avatar color alternates by row, with even positions using the primary color and odd
            // positions the secondary.
            if (position % 2 == 0) {
                ImageUtils.showInitialsAvatar(receiver.image, receiver.name, mIcon, mFontAwesomeIcon, AppUtils.getCurrentPrimaryColor(context), context)
            } else {
                ImageUtils.showInitialsAvatar(receiver.image, receiver.name, mIcon, mFontAwesomeIcon, AppUtils.getCurrentSecondaryColor(context), context)
            }
        }

        private fun applySelectionDrawable(selected: Boolean, drawableRedId: Int, context: Context) {
            val navigateDrawable = ContextCompat.getDrawable(context, drawableRedId)

            val imageView: ImageView
            val color: Int

            // Both branches tint mIconSelected, and only the color depends on selected: primary or
            // the search background color.
            if (selected) {
                imageView = mIconSelected
                color = AppUtils.getCurrentPrimaryColor(context)
            } else {
                imageView = mIconSelected
                color = ContextCompat.getColor(context, R.color.search_view_background_color)
            }

            imageView.setImageDrawable(ImageUtils.tintDrawable(navigateDrawable, color))
        }

        private fun setSelectionState(selected: Boolean, context: Context) {
            applySelectionDrawable(selected, R.drawable.ic_select_receiver_white_24dp, context)
        }

        fun bind(receiver: Receiver?, position: Int, selected: Boolean, translations: Translations?) {
            if (receiver != null) {
                val context = mIcon.context

                mActionName.text = receiver.name

                bindIcon(receiver, position, context)

                // Navigation mode shows a grey next arrow and add mode an add icon in primary
                // turned 45 degrees. Otherwise the receiver's own selected flag picks the tint.
                if (navigationMode) {
                    applySelectionDrawable(false, R.drawable.ic_navigate_next_white_24dp, context)
                } else if (addMode) {
                    applySelectionDrawable(true, R.drawable.ic_add_receivers_white_24dp, context)
                    mIconSelected.rotation = 45.0F
                } else {
                    setSelectionState(receiver.getSelected(), context)
                }

                // Clears the select-all overlay image that bindSelectAll sets.
                mIconSelectAll.setImageDrawable(null)

                if (selected) {
                    mSessionContainer.visibility = View.VISIBLE
                    val type = receiver.typeRecipient
                    // Students and any unknown type use the students label, while classes use the
                    // classes label. A missing translation falls back to the string resource, and
                    // the label is capitalized before it fills the section title.
                    val profession = when (type) {
                        "ALUNO" -> {
                            translations?.studentsFieldName?.let { it.capitalize() }
                                    ?: context.getString(R.string.student_session_title)
                        }
                        "TURMA" -> {
                            translations?.classesFieldName?.let { it.capitalize() }
                                    ?: context.getString(R.string.class_session_title)
                        }
                        else    -> {
                            translations?.studentsFieldName?.let { it.capitalize() }
                                    ?: context.getString(R.string.student_session_title)
                        }
                    }
                    mSessionNameTxt.text = context.getString(R.string.receiver_session_title, profession)
                } else {
                    mSessionContainer.visibility = View.GONE
                }
            }
        }

        fun bindSelectAll(position: Int, selectAll: Boolean) {

            val context = mIcon.context

            setSelectionState(selectAll, context)

            mActionName.setText(R.string.choose_receiver_select_all)
            mSessionContainer.visibility = View.GONE

            // mutate gives this row its own drawable state, so setColor leaves other drawables
            // from the same resource unchanged.
            val buttonImage = ContextCompat.getDrawable(context, R.drawable.roundedbutton)?.mutate() as GradientDrawable?

            if (buttonImage != null) {
                // In multi-select the select-all row sits at position 1, so it takes the secondary
                // color.
                val buttonColor = if (position % 2 == 0) {
                    AppUtils.getCurrentPrimaryColor(context)
                } else {
                    AppUtils.getCurrentSecondaryColor(context)
                }

                buttonImage.setColor(buttonColor)

                mIcon.setImageDrawable(buttonImage)

                // The font icon is hidden and the select-all image shown only when the rounded
                // drawable loaded.
                mFontAwesomeIcon.visibility = View.GONE
                mIconSelectAll.setImageResource(R.drawable.ic_select_all_white_24dp)
            }

        }

        override fun onClick(v: View?) {
            if (v != null) {
                // The position counts header rows and can be NO_POSITION if the holder is no
                // longer in the adapter.
                clickListener?.onViewIndexSelected(v, getAdapterPosition())
            }
        }
    }

    fun setSelectAll(selectAll: Boolean) {
        this.selectAll = selectAll
    }

    fun getSelectAll(): Boolean {
        return selectAll
    }

    fun clearSelections() {
        // Lets the next binds assign section dividers from scratch, for example after the list
        // contents change.
        selectedIdsByType.clear()
    }


}
