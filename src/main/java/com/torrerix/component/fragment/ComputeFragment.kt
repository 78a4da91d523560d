package com.torrerix.component.fragment

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.torrerix.component.R
import com.torrerix.component.data.ComputeChallengeData
import com.torrerix.component.databinding.ComponentFragmentComputeBinding
import com.torrerix.component.util.GlideUtils
import kotlin.random.Random
import unnamed.StringCipherUtil

/**
 * The arithmetic challenge: a sum to work out in the head (addition, subtraction, multiplication
 * or an exact division); each answer is checked, counted, and the next sum follows.
 */
class ComputeFragment : BaseFragment<ComponentFragmentComputeBinding>() {

    /** A sum: [a] [op] [b], with op one of + - × ÷. */
    data class Question(val a: Int, val op: Char, val b: Int) {
        fun answer(): Int = when (op) {
            '+' -> a + b
            '-' -> a - b
            '×' -> a * b
            else -> a / b
        }

        override fun toString(): String = "$a $op $b ="
    }

    companion object {
        /** A sum whose operands are 1 to 20 (a division always comes out whole, a subtraction never below 0). */
        fun newQuestion(random: Random): Question {
            val x = random.nextInt(1, 21)
            val y = random.nextInt(1, 21)
            return when (random.nextInt(4)) {
                0 -> Question(x, '+', y)
                1 -> Question(maxOf(x, y), '-', minOf(x, y))
                2 -> Question(x, '×', y)
                else -> Question(x * y, '÷', y)
            }
        }
    }

    private var random: Random = Random.Default
    private lateinit var question: Question
    private var right = 0
    private var asked = 0

    override fun createBinding(): ComponentFragmentComputeBinding =
        ComponentFragmentComputeBinding.inflate(LayoutInflater.from(requireContext()))

    override fun initFragment() {
        val data = arguments?.getSerializable(StringCipherUtil.encode("")) as? ComputeChallengeData
        data?.bgImgUrl?.takeIf { it.isNotBlank() }?.let { GlideUtils.loadBackground(it, binding.root) }
        binding.computeSubmit.setOnClickListener { submit() }
        nextQuestion()
    }

    private fun submit() {
        val given = binding.computeAnswer.text.toString().trim().toIntOrNull() ?: return
        val correct = given == question.answer()
        asked++
        if (correct) right++
        binding.computeResult.text = "$question ${question.answer()}"
        binding.computeResult.setTextColor(
            ContextCompat.getColor(requireContext(), if (correct) R.color.component_plan_clocked else R.color.component_plan_missed)
        )
        binding.computeScore.text = "$right/$asked"
        nextQuestion()
    }

    private fun nextQuestion() {
        question = newQuestion(random)
        binding.computeQuestion.text = question.toString()
        binding.computeAnswer.setText("")
    }
}
