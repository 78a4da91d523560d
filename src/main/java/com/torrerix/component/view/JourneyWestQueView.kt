/*
 * Runs a quiz view that shows one shuffled question at a time. The question list is cached as JSON
 * in MMKV and fetched through JsonViewModel only when that cache is empty. initView must run after
 * setDataJson, because restoreProgress reads theme colors and image URLs from viewData before it
 * resumes the saved index, score and round. Each tap locks the options and marks right and wrong
 * rows through the adapter. After one second it either advances or, past the last question, resets
 * the counters and shows a result dialog whose callback fetches a fresh list.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.adapter.JourneyWestQueAdapter
import com.torrerix.component.data.JourneyWestQueViewData
import com.torrerix.component.data.JourneyWestQuestionData
import com.torrerix.component.databinding.ComponentJourneyWestViewBinding
import com.torrerix.component.dialog.JourneyWestQueDialog
import com.torrerix.component.viewmodel.JsonViewModel
import unnamed.ImageLoader
import unnamed.MmkvRegistry
import unnamed.StringCipherUtil

class JourneyWestQueView :JsonBaseView {
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context) : this(context, null)

    /**
     * One row of the current question; correct stays null until an answer is picked, then every
     * row gets true or false by comparing its text with the question's answer.
     */
    data class OptionItem(
        val option: String,
        var selected: Boolean = false,
        var correct: Boolean? = null
    )

    private val binding: ComponentJourneyWestViewBinding
    private var questions = mutableListOf<JourneyWestQuestionData>()
    private var options: List<OptionItem> = mutableListOf()
    private var currentIndex = 0
    private var correctCount = 0
    private var wrongCount = 0
    private var viewData: JourneyWestQueViewData? = null
    private lateinit var adapter: JourneyWestQueAdapter

    /**
     * Numbers the shown question starting at 1, so after the first answer of ten it becomes 2 and
     * the header reads (2/10).
     */
    private var round = 1
    //点击选项后锁定，直到显示下一题
    private var locked = false


    init {
        binding = ComponentJourneyWestViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    private fun onQuestionsLoaded(list: List<JourneyWestQuestionData>) {
        // The list is shuffled once and that order is cached, so a restored currentIndex points at
        // the same question after a restart.
        questions = list.shuffled().toMutableList()
        val mmkvData = Gson().toJson(questions)
        MmkvRegistry.getInstance2(getContext()).putString(StringCipherUtil.encode(""), mmkvData)
        // An empty list binds no question, which keeps bindData from indexing into it.
        if (questions.isNotEmpty()) bindData()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding.recycler.layoutManager = layoutManager
    }

    private fun restoreProgress() {
        currentIndex =
            MmkvRegistry.getInstance2(getContext()).getInt(StringCipherUtil.encode(""), 0)
        correctCount =
            MmkvRegistry.getInstance2(getContext()).getInt(StringCipherUtil.encode(""), 0)
        wrongCount = MmkvRegistry.getInstance2(getContext()).getInt(StringCipherUtil.encode(""), 0)
        round = MmkvRegistry.getInstance2(getContext()).getInt(StringCipherUtil.encode(""), 1)
        binding.progressBar.progress = round
        // Color.parseColor throws on a malformed string, so themeColor and docColor must hold
        // valid color strings such as #FF8800.
        val themeColor = Color.parseColor(viewData?.themeColor ?: StringCipherUtil.encode(""))
        binding.trueNumber.setTextColor(themeColor)
        binding.queText.setTextColor(themeColor)
        binding.queNumber.setTextColor(themeColor)
        binding.question.setTextColor(themeColor)
        binding.queContainer.setBackgroundColor(Color.parseColor(viewData?.docColor ?: StringCipherUtil.encode("")))
        ImageLoader.with(context)
            .load(viewData?.titleImgUrl)
            .into(binding.queNumberImage)
        ImageLoader.with(context)
            .load(viewData?.docImgUrl)
            .into(binding.docImage1)
        ImageLoader.with(context)
            .load(viewData?.docImgUrl)
            .into(binding.docImage2)
        // Questions come from the cache first; only a blank or missing cache triggers a network
        // load.
        questions = getList()
        if (questions.isEmpty()) {
            getHttpData()
        } else {
            bindData()
        }

    }

    private fun getHttpData() {
        JsonViewModel().apply {
            // Observing with this view as owner requires it to act as a LifecycleOwner; every
            // emission reshuffles and re-caches the list.
            getListData().observe(this@JourneyWestQueView) { list ->
                onQuestionsLoaded(list as List<JourneyWestQuestionData>)
            }
            loadListData(StringCipherUtil.encode(""), 1, 100, JourneyWestQuestionData::class.java, getListData())

        }

    }


    private fun bindData() {
        // Unlocks taps for the newly bound question; bindData runs once per question and builds a
        // new adapter each time.
        locked = false
        binding.trueNumber.text = StringCipherUtil.encode("") + correctCount
        binding.progressBar.max = questions.size
        binding.queNumber.text = "($round/${questions.size})"
        //题目
        binding.question.text = questions[currentIndex].question

        // 打乱选项顺序
        options = questions[currentIndex].options.shuffled().map { OptionItem(it) }.toMutableList()

        adapter = JourneyWestQueAdapter(options) { position, option ->
            if (locked ||questions.isEmpty() )return@JourneyWestQueAdapter
          binding.progressBar.progress+=1
            locked=true
            // Marks the tapped row and every row's correctness, so the adapter can show both the
            // choice and the right answer.
            options.forEachIndexed { index, item ->
                item.selected = index == position
                item.correct = (questions[currentIndex].answer == item.option)
            }
            adapter.updateItems(options)
            //1s后更新题目
            binding.root.postDelayed({
                // Scores by comparing the tapped text with the answer; with answer B and a tap on
                // B, correctCount goes from 2 to 3.
                if (option == questions[currentIndex].answer) {
                    correctCount++
                }
                round++
                currentIndex++
                if (currentIndex < questions.size) {
                    bindData()
                } else {
                    //弹窗显示结果
                    currentIndex = 0
                    // Keeps the score from before the reset for the label and the dialog.
                    val showTrueNum = correctCount
                    correctCount=0
                    round=1
                    questions.clear()
                    binding.trueNumber.text = StringCipherUtil.encode("") + showTrueNum
                    // The dialog and its reload only run when viewData was set.
                    viewData?.let {
                        JourneyWestQueDialog(context, it, showTrueNum) {
                            correctCount=0
                            getHttpData()
                            binding.progressBar.progress=0
                        }.show()
                    }
                }
            }, 1000)
        }
        binding.recycler.adapter = adapter
    }

    fun getList(): MutableList<JourneyWestQuestionData> {
        // A missing value falls back to an empty string, which yields an empty list without
        // calling Gson.
        val mmkvData = MmkvRegistry.getInstance2(getContext()).getString(StringCipherUtil.encode(""), "")
            ?: ""
        val list: MutableList<JourneyWestQuestionData> = if (mmkvData.isNotBlank()) {
            Gson().fromJson(mmkvData, object : TypeToken<MutableList<JourneyWestQuestionData>>() {}.type)
        } else {
            mutableListOf()
        }
        return list
    }


    override fun initView() {
        setupRecyclerView()
        restoreProgress()
    }

    override fun setDataJson(dataJson: String) {
        // Each call replaces any earlier viewData with the newly parsed config.
        viewData = Gson().fromJson(dataJson, JourneyWestQueViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onShow() {
    }

    override fun onReset() {
    }

    /**
     * The round is saved so the header count resumes where it stopped; the question order is
     * already cached by onQuestionsLoaded.
     */
    override fun saveState() {
        MmkvRegistry.getInstance2(getContext()).putInt(StringCipherUtil.encode(""), currentIndex)
        MmkvRegistry.getInstance2(getContext()).putInt(StringCipherUtil.encode(""), correctCount)
        MmkvRegistry.getInstance2(getContext()).putInt(StringCipherUtil.encode(""), wrongCount)
        MmkvRegistry.getInstance2(getContext()).putInt(StringCipherUtil.encode(""), round)
    }
}
