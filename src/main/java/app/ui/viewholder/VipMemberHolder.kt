/*
 * Holds a VIP member product row. It finds the row's containers and text views once, on creation,
 * and keeps the adapter reachable as a property.
 */
package app.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.adapter.VipProductAdapter

class VipMemberHolder(val adapter: VipProductAdapter, view: View) : RecyclerView.ViewHolder(view) {
    /**
     * This is the only container that differs from VipForeverHolder: it is found under
     * fl_pay_member instead of cl_vip_forever.
     */
    val payContainer: ConstraintLayout = view.findViewById(R.id.fl_pay_member)
    val memberStar: ConstraintLayout = view.findViewById(R.id.cl_member_star)
    val payMember: ConstraintLayout = view.findViewById(R.id.cl_pay_member)
    val memberTitle: AppCompatTextView = view.findViewById(R.id.tv_member_title)
    val memberName: AppCompatTextView = view.findViewById(R.id.tv_member_name)
    val memberContent: AppCompatTextView = view.findViewById(R.id.tv_member_content)
    val coinNumber: AppCompatTextView = view.findViewById(R.id.tv_coin_number)
    val originalPrice: AppCompatTextView = view.findViewById(R.id.tv_original_price)
}
