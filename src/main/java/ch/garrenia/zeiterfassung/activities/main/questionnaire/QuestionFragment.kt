/*
 * Shows the question at the index argument from the questionnaire in the activity-scoped
 * QuestionnaireViewModel, so an earlier screen must have set questionnaire, or the !! throws.
 * question.type decides which of three answer widgets becomes visible: the rating bar for
 * "rating", the option list for "choice" and the text field for any other type. Confirm writes the
 * answer as a string into viewModel.answers under the question id. It then navigates to this same
 * destination with index + 1, or after the last question to the completed screen. Each question
 * gets a new fragment, so answers move between them only through the view model.
 */
package ch.garrenia.zeiterfassung.activities.main.questionnaire

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.databinding.ElementQuestionOptionBinding
import ch.garrenia.zeiterfassung.databinding.FragmentQuestionBinding

/**
 * The question at the argument index of the questionnaire being answered. Its answer widget follows
 * its type: text, rating or choice (one of its options). Confirm stores the answer and opens the
 * next question, after the last one the completed screen.
 */
class QuestionFragment : MainActivityFragment() {

    private val viewModel: QuestionnaireViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentQuestionBinding.inflate(inflater, container, false)
        // getInt gives 0 when the argument is absent, which opens the first question.
        val index = requireArguments().getInt("index")
        val questions = viewModel.questionnaire!!.questions
        val question = questions[index]
        // A null option list becomes an empty list, so a choice question without options shows no
        // rows.
        val options = OptionAdapter(question.options.orEmpty())

        // Progress counts the questions already answered. Example: the third of five questions has
        // index 2, so the bar shows 2 of 5, and the completed screen later shows 5 of 5.
        binding.questionProgressBar.max = questions.size
        binding.questionProgressBar.progress = index
        binding.questionProgressTextView.text = getString(R.string.questions_progress, index, questions.size)
        binding.questionTitleTextView.text = question.title
        binding.questionDescriptionTextView.text = question.description
        // Any type other than rating and choice falls back to the text input.
        val (widget, instruction) = when (question.type) {
            "rating" -> binding.questionRatingBar to R.string.question_instruction_rating
            "choice" -> binding.questionRecyclerView to R.string.question_instruction_choice
            else -> binding.questionTextInputLayout to R.string.question_instruction_text
        }
        widget.isVisible = true
        binding.questionInstruction.setText(instruction)
        // The option adapter is set for every question type, not only for choice.
        binding.questionRecyclerView.adapter = options

        binding.questionConfirmButton.setOnClickListener {
            // A later confirm for the same question id, such as after going back, overwrites the
            // earlier answer. A rating is cut to a whole number, so 3.5 stars is stored as "3".
            // With no option chosen, selected is -1, and getOrElse returns its default instead of
            // throwing.
            viewModel.answers[question.id.toString()] = when (question.type) {
                "rating" -> binding.questionRatingBar.rating.toInt().toString()
                "choice" -> question.options.orEmpty().getOrElse(options.selected) { "" }
                else -> binding.questionTextInputEditText.text.toString()
            }
            // Example: with five questions, index 3 opens index 4, and index 4 opens the completed
            // screen.
            if (index + 1 < questions.size) {
                findNavController().navigate(R.id.action_showQuestion, bundleOf("index" to index + 1))
            } else {
                findNavController().navigate(R.id.action_showQuestionsCompleted)
            }
        }
        return binding.root
    }

    /**
     * The options as rows; a tap selects one.
     */
    private class OptionAdapter(private val options: List<String>) : RecyclerView.Adapter<OptionAdapter.ViewHolder>() {

        /**
         * -1 means no option is selected. The adapter is created in onCreateView, so the selection
         * is lost when the view is created again.
         */
        var selected = -1

        class ViewHolder(val binding: ElementQuestionOptionBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ElementQuestionOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.questionOptionTextView.text = options[position]
            /**
             * Every row is rebound after a tap, which removes the old highlight and draws the new
             * one.
             */
            holder.binding.questionOptionBackground.setBackgroundColor(
                if (position == selected) Color.LTGRAY else Color.TRANSPARENT
            )
            holder.binding.root.setOnClickListener {
                // The position is read at tap time instead of being captured at bind time, so it
                // stays correct if the row has moved.
                selected = holder.bindingAdapterPosition
                notifyDataSetChanged()
            }
        }

        override fun getItemCount() = options.size
    }
}
