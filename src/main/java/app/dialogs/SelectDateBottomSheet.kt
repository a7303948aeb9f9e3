/*
 * Shows a bottom sheet with three cards, one per StatisticsDate value, and reports which card the
 * user taps. When the view is created, every card in the button layout is reset to a transparent
 * background with dark text. The card matching selectedDate is then tinted with the selected
 * colours. Tapping a card stores its value in selectedDate, passes it to the listener and closes
 * the sheet.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import de.welravel.R
import de.welravel.helper.Constants
import de.welravel.helper.Constants.StatisticsDate
import app.ui.binding.SelectDateBinding

/**
 * Takes the value highlighted at first and the callback that receives a tapped value; both live
 * only in memory, not in saved state.
 */
class SelectDateBottomSheet(
    @JvmField var selectedDate: Constants.StatisticsDate,
    @JvmField val listener: DateSelectionListener
) : BottomSheetDialogFragment() {

    lateinit var binding: SelectDateBinding

    /**
     * Used when the system re-creates the sheet, as after a rotation. The listener is not kept, so
     * the sheet closes at once (onCreate).
     */
    constructor() : this(StatisticsDate.ALL_TIME, object : DateSelectionListener {
        override fun onDateSelected(date: Constants.StatisticsDate) {}
    })

    companion object {
        const val STYLE_DEFAULT = 0

        // Tints the card with the selected background and every child text with the accent colour;
        // each direct child must be a TextView, or the cast throws ClassCastException.
        @JvmStatic
        fun applySelectedStyle(cardView: MaterialCardView) {
            cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    cardView.context,
                    R.color.selected_background
                )
            )
            for (child in cardView.children) {
                val textView = child as TextView
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorAccent))
            }
        }
    }

    interface DateSelectionListener {
        fun onDateSelected(date: Constants.StatisticsDate)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.setOnShowListener(BottomSheetShowListener(this))
        val view = inflater.inflate(R.layout.bottom_sheet_select_date, container, false)
        // The binding is set here, so resetButtonStyles and the click handlers must not run before
        // onCreateView.
        binding = SelectDateBinding.bind(view)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system, without its listener.
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_DEFAULT, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All cards are cleared first so that only the card chosen below stays highlighted;
        // clearing them afterwards would undo that highlight.
        resetButtonStyles()

        val selectedCard = when (selectedDate) {
            StatisticsDate.ALL_TIME -> binding.cardAllTime
            StatisticsDate.MONTHLY -> binding.cardMonthly
            StatisticsDate.DAILY -> binding.cardDaily
        }

        applySelectedStyle(selectedCard)

        binding.cardAllTime.setOnClickListener {
            selectedDate = StatisticsDate.ALL_TIME
            // The field is updated before the call, so the listener and any later read see the
            // tapped value.
            listener.onDateSelected(selectedDate)
            dismiss()
        }

        binding.cardMonthly.setOnClickListener {
            selectedDate = StatisticsDate.MONTHLY
            listener.onDateSelected(selectedDate)
            dismiss()
        }

        binding.cardDaily.setOnClickListener {
            selectedDate = StatisticsDate.DAILY
            listener.onDateSelected(selectedDate)
            dismiss()
        }
    }

    fun resetButtonStyles() {
        val container = binding.layoutButtons
        for (child in container.children) {
            // Every direct child of layoutButtons must be a MaterialCardView holding only
            // TextViews, or these casts throw.
            val cardView = child as MaterialCardView
            cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    cardView.context,
                    android.R.color.transparent
                )
            )
            for (grandChild in cardView.children) {
                val textView = grandChild as TextView
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.cl_dark_text))
            }
        }
    }
}
