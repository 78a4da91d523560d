/*
 * Shows one baby plan as a card and lets the user edit it in a dialog. A plan with a blank title
 * shows only a placeholder background, while a titled plan shows its title, text, formatted date,
 * and a background and icon looked up by title in the view model's maps. A click first reads the
 * stored timestamp; zero shows a toast instead of the dialog. The dialog's callback merges the
 * edited plan into the stored list of day entries, saves that list and then dispatches PlanAdd to
 * the view model.
 */
package com.torrerix.baby.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.torrerix.baby.data.BabyPlanData
import com.torrerix.baby.data.BabyPlanInfo
import com.torrerix.baby.data.BabyPlanIntent
import com.torrerix.baby.databinding.BabyItemBabyPlanBinding
import com.torrerix.baby.dialog.BabyPlanDialog
import com.torrerix.baby.viewmodel.BabyPlanViewmodel
import com.torrerix.component.fragment.BaseFragment
import unnamed.ImageLoader
import unnamed.StringCipherUtil
import unnamed.TimeUtils2

class BabyPlanFragment(
    private val planInfo: BabyPlanInfo,
    private val date: Long,
    private val viewModel: BabyPlanViewmodel
) : BaseFragment<BabyItemBabyPlanBinding>() {

    override fun inflateBinding(): BabyItemBabyPlanBinding {
        return BabyItemBabyPlanBinding.inflate(LayoutInflater.from(context))
    }

    private fun initView() {
        binding.itemTitle.text = planInfo.title
        binding.itemContent.text = planInfo.plan
        binding.itemDate.text = TimeUtils2.formatDateTimeSeconds(date)
        // The cast to String needs pageMap and labelMap to hold an entry for the plan's title, so
        // every title shown must be a key in both maps.
        ImageLoader.with(requireContext().applicationContext)
            .load(viewModel.pageMap[planInfo.title] as String)
            .into(binding.itemBackground)

        ImageLoader.with(requireContext().applicationContext)
            .load(viewModel.labelMap[planInfo.title] as String)
            .into(binding.itemIcon)
    }

    override fun onViewInflate() {
        if (planInfo.title.isBlank()) {
            // No plan yet: only the placeholder background is shown
            binding.itemTitle.visibility = View.GONE
            binding.itemContent.visibility = View.GONE
            binding.itemIcon.visibility = View.GONE
            binding.itemDate.visibility = View.GONE
            ImageLoader.with(requireContext().applicationContext)
                .load(viewModel.pageMap[StringCipherUtil.decode("")] as String)
                .into(binding.itemBackground)
        } else {
            initView()
        }
        // The listener is set in both branches, so an empty card also opens the dialog and can
        // receive its first plan.
        binding.root.setOnClickListener {
            // This local date shadows the constructor's date and is used only to test for the zero
            // timestamp.
            val date = viewModel.getStoredTimestamp(requireContext())
            if (date == 0L) {
                Toast.makeText(context, StringCipherUtil.decode(""), Toast.LENGTH_SHORT).show()
            } else {

                val configDiolog = BabyPlanDialog(requireContext(), planInfo, viewModel) { plan ->
                    val planData =
                        viewModel.findPlanByDate(viewModel.selectedDate, requireContext())
                    // The first value of the pair from findPlanByDate serves as the position in
                    // this loaded list where the updated entry is written back.
                    val planDataList = viewModel.loadBabyPlans(requireContext())
                    // Example: with the entry's list [A, B], editing B gives index 1 and B is
                    // replaced, while editing C gives -1 and the plan is appended; with no entry
                    // at all the index is also -1.
                    val index = planData?.second?.planList?.indexOf(planInfo) ?: -1
                    // Replace or append the plan in the selected day's entry, or create the entry
                    if (planData != null && planData.second.planList.isNotEmpty()) {
                        if (index == -1) {
                            planData.second.planList.add(plan)
                        } else {
                            planData.second.planList[index] = plan
                        }
                        planDataList[planData.first.toInt()] = planData.second
                    } else {


                        // An entry that exists with an empty list gets a fresh one-item list at
                        // its own position.
                        if (planData != null) {
                            planData.second.planList = mutableListOf(plan)
                            planDataList[planData.first.toInt()] = planData.second
                        } else {
                            // With no entry for the selected date, a new entry holds the plan
                            // along with isMovement and selectedDate.
                            val planList = mutableListOf(plan)
                            val isMicroschool = viewModel.isMovement
                            val selectDate = viewModel.selectedDate
                            planDataList.add(
                                BabyPlanData(
                                    planList, isMicroschool, selectDate
                                )
                            )
                        }

                    }
                    // The whole list is saved before PlanAdd is dispatched, and both happen only
                    // when the dialog returns a plan.
                    viewModel.saveBabyPlans(requireContext(), planDataList)
                    viewModel.dispatchIntent(BabyPlanIntent.PlanAdd(requireContext()))
                }
                configDiolog.show()
            }
        }
    }
}
