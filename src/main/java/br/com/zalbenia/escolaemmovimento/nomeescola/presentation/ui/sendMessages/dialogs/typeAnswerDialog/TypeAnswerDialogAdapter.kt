/*
 * Shows an array of answer strings in a list, marking the row at selectedIndex with an indicator
 * tinted in the current primary color and every other row with a divider color. getView reuses a
 * recycled row's ViewHolder from its view tag, which the holder sets on itself when it is created.
 * It then binds the string at that position. Which row is selected is decided on each getView
 * call, so a new selectedIndex appears only once the rows are redrawn.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswerDialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import br.com.eem.colegiovip.R
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils

import butterknife.BindView
import butterknife.ButterKnife

class TypeAnswerDialogAdapter(context: Context, private val data: Array<String>, var selectedIndex: Int): ArrayAdapter<String>(context, R.layout.type_answer_item) {

    /**
     * Fetched from the context on the first getView call and kept for every later row.
     */
    var inflater: LayoutInflater? = null

    fun getAnswerAt(index: Int): String {
        return data[index]
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(index: Int): String {
        return getAnswerAt(index)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (this.inflater == null) {
            this.inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        val view: View
        val viewHolder: ViewHolder

        if (convertView == null) {
            view = inflater!!.inflate(R.layout.type_answer_item, parent, false)

            viewHolder = ViewHolder(view)
        } else {
            view = convertView
            // Only views built by this adapter carry a ViewHolder tag, and the holder's init sets
            // it.
            viewHolder = view.tag as ViewHolder
        }
        val item = getAnswerAt(position)
        viewHolder.bind(item, selectedIndex == position)

        return view
    }

    class ViewHolder(v: View) {

        @BindView(R.id.config_answers_section_container)
        lateinit var mSectionContainer: View

        @BindView(R.id.config_answers_section_txt)
        lateinit var mSectionTitle: TextView

        @BindView(R.id.config_answers_value_txt)
        lateinit var mValueTxt: TextView

        @BindView(R.id.config_answers_description_txt)
        lateinit var mDescription: TextView

        @BindView(R.id.config_answers_image)
        lateinit var mAnswerIndicationImage: ImageView

        init {

            ButterKnife.bind(this, v)

            // The section header and value text are hidden once here and bind never shows them, so
            // each row displays only the description and the indicator.
            mSectionContainer.visibility = View.GONE
            mValueTxt.visibility = View.GONE
            v.tag = this



        }

        fun bind(data: String, selected: Boolean) {

            mDescription.text = data
            val context = mDescription.context
            // Unselected rows keep the divider color, and the selected row swaps in the current
            // primary color.
            var selectionColor = ContextCompat.getColor(context, R.color.choose_receiver_divider_color)

            if(selected) {
                selectionColor = AppUtils.getCurrentPrimaryColor(context)
            }
            val image = ImageUtils.getTintedDrawable(R.drawable.ic_select_receiver_white_24dp, selectionColor, context)
            mAnswerIndicationImage.setImageDrawable(image)

        }

    }
}
