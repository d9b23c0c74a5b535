/*
 * Holds the time-label row of the AI chat list. It finds the tv_time view and builds three date
 * formatters from the adapter's string resources, all using the device's default locale.
 */
package app.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.adapter.AIChatMessageAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AIChatTimeHolder(adapter: AIChatMessageAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    val timeView: AppCompatTextView = itemView.findViewById(R.id.tv_time)
    val timeFormat = SimpleDateFormat(adapter.context.getString(R.string.day_format), Locale.getDefault())
    val timeMessageFormat = SimpleDateFormat(adapter.context.getString(R.string.time_format), Locale.getDefault())
    val messageTimeFormat = SimpleDateFormat(adapter.context.getString(R.string.full_format), Locale.getDefault())
    /**
     * Formatted only once, when the holder is created, from the current date.
     */
    val dayText = timeFormat.format(Date())
}
