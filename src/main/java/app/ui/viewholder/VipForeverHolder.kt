/*
 * Holds the VIP forever product row. It finds the row's containers and its member title, name,
 * content, coin number and original price views once, on creation, and keeps the adapter as a
 * property.
 */
package app.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.adapter.VipProductAdapter

class VipForeverHolder(val adapter: VipProductAdapter, view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Only this outer container comes from cl_vip_forever. The other view ids match
     * VipMemberHolder's, so both layouts must define them.
     */
    val foreverContainer: ConstraintLayout = view.findViewById(R.id.cl_vip_forever)
    val memberStar: ConstraintLayout = view.findViewById(R.id.cl_member_star)
    val payMember: ConstraintLayout = view.findViewById(R.id.cl_pay_member)
    val memberTitle: AppCompatTextView = view.findViewById(R.id.tv_member_title)
    val memberName: AppCompatTextView = view.findViewById(R.id.tv_member_name)
    val memberContent: AppCompatTextView = view.findViewById(R.id.tv_member_content)
    val coinNumber: AppCompatTextView = view.findViewById(R.id.tv_coin_number)
    val originalPrice: AppCompatTextView = view.findViewById(R.id.tv_original_price)
}
