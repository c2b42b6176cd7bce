package ch.garrenia.zeiterfassung.activities.main.tasks.create

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import ch.garrenia.zeiterfassung.BuildConfig
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.data.FileContainer
import ch.garrenia.zeiterfassung.data.TaskAssignee
import ch.garrenia.zeiterfassung.data.TaskCategory
import ch.garrenia.zeiterfassung.data.TaskCustomer
import ch.garrenia.zeiterfassung.databinding.FragmentTaskFormBinding
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException
import ch.garrenia.zeiterfassung.extensions.toString
import ch.garrenia.zeiterfassung.helper.DialogHelper
import ch.garrenia.zeiterfassung.helper.PickPhotoResultContract
import ch.garrenia.zeiterfassung.searchableDialog.SearchableDialogElement
import ch.garrenia.zeiterfassung.searchableDialog.SearchableSingleChoiceDialog

import coil.Coil
import coil.request.ImageRequest

import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.squareup.moshi.JsonDataException

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Form to create a task with a title, a description, a due date, an assignee, a category, an
 * optional customer and an optional photo. The lists of assignees, categories and customers are
 * loaded as soon as the fragment is created, while a loading screen blocks the user.
 */
class TaskFormFragment : MainActivityFragment() {
    /**
     * Set in onCreateView and reset to null in onDestroyView.
     */
    internal var binding: FragmentTaskFormBinding? = null

    private lateinit var date: Calendar
    private lateinit var currentDateTime: Calendar
    /**
     * Counts finished loads, failed ones included, and is never reset. The loading screen is
     * hidden once it reaches the number of ElementTypes (3). A load that ends in logout or an
     * uncaught exception never counts. Later reloads push it past 3, so each of them hides the
     * screen again as soon as it finishes.
     */
    private var loadingFinishedCounter = 0
    internal var selectedAssignee: TaskAssignee? = null
    internal var selectedCategory: TaskCategory? = null
    internal var selectedCustomer: TaskCustomer? = null
    private var assigneeDialog: SearchableSingleChoiceDialog? = null
    private var categoryDialog: SearchableSingleChoiceDialog? = null
    private var customerDialog: SearchableSingleChoiceDialog? = null
    private lateinit var timePickerDialog: TimePickerDialog
    private lateinit var datePickerDialog: DatePickerDialog
    internal var currentPhotoContainer: FileContainer? = null
    private var tempPhotoContainer: FileContainer? = null

    // register for activity results
    private val requestCameraPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { requestCameraPermissionResponse(it) }
    /**
     * Launchers are registered as property initializers, i.e. before the fragment is created.
     * registerForActivityResult must not be called once the fragment has reached STARTED.
     */
    private val takePictureLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { takePictureResponse(it) }
    private val pickPhotoLauncher: ActivityResultLauncher<Unit> = registerForActivityResult(
        PickPhotoResultContract()
    ) { readFileFromIntent(it) }

    /**
     * The loaded lists. Only elements of the matching type are accepted.
     */
    internal val assignees: MutableList<TaskAssignee> = ArrayList()
    internal val categories: MutableList<TaskCategory> = ArrayList()
    internal val customers: MutableList<TaskCustomer> = ArrayList()

    /**
     * Formats used to display the due date and time.
     */
    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    }
    private val timeFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("HH:mm", Locale.getDefault())
    }

    /**
     * Loaded in onCreate rather than in the view callbacks, so a recreated view reuses the lists
     * instead of loading them again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // load all lists, so they are ready as soon as the user opens one of the dialogs.
        loadList(ElementTypes.ASSIGNEES)
        loadList(ElementTypes.CATEGORIES)
        loadList(ElementTypes.CUSTOMERS)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // the binding is set to null in onDestroyView().
        binding = FragmentTaskFormBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /*
          add both editText views to the list to cause the keyboard to hide itself when there is
          another click event.
         */
        binding?.run {
            hideKeyboardViews.add(taskFormTitleTextInputEditText)
            hideKeyboardViews.add(taskFormDescriptionTextInputEditText)
            setupAddPhotoButton(taskFormAddPhotoButton)
            setupDateTextView(taskFormDueDate)
            setupTimeTextView(taskFormDueTime)
            setupAssigneeButton(taskFormAssignee)
            setupCategoryButton(taskFormCategory)
            setupCustomerButton(taskFormCustomer)
            setupSendButton(taskFormSendButton)
        }

        setupDateElement()
        updateImageView()
    }

    override fun onResume() {
        super.onResume()

        // re-enable all views that might have been disabled by a click.
        binding?.taskFormAddPhotoButton?.isEnabled = true
        binding?.taskFormAssignee?.isEnabled = true
        binding?.taskFormCategory?.isEnabled = true
        binding?.taskFormCustomer?.isEnabled = true
        binding?.taskFormSendButton?.isEnabled = true
    }

    override fun onDestroyView() {
        // dismiss open dialogs and release the views.
        assigneeDialog?.dismiss()
        categoryDialog?.dismiss()
        customerDialog?.dismiss()
        // The views belong to the destroyed view hierarchy and must not be kept until the next
        // onViewCreated.
        hideKeyboardViews.clear()

        binding = null

        super.onDestroyView()
    }

    /**
     * The same-file check must run before deleteCurrentPhoto(), because that call sets
     * currentPhotoContainer to null. If both are null, the check is false and only the null-safe
     * delete of the current photo runs.
     */
    override fun onDestroy() {
        // delete the current photo and the temporary photo, if it isn't the same file.
        val deleteTempPhoto = currentPhotoContainer?.file != tempPhotoContainer?.file
        deleteCurrentPhoto()
        if (deleteTempPhoto) deleteTempPhoto()
        currentPhotoContainer = null
        tempPhotoContainer = null
        super.onDestroy()
    }

    /**
     * Loads the list of the given type while the loading screen is shown. Failures are reported to
     * the user, a deactivated user gets logged out.
     */
    private fun loadList(type: ElementTypes): Job = lifecycleScope.launchWhenCreated {
        mainActivity?.setLoadingScreenVisibility(true)
        val loadingResult: List<Any>? = try {
            withContext(Dispatchers.IO) { loadListData(type) }
        } catch (e: IOException) {
            loadingFailed(type, e)
            return@launchWhenCreated
        } catch (e: JsonDataException) {
            loadingFailed(type, e)
            return@launchWhenCreated
        } catch (e: UserDeactivatedException) {
            Timber.i(e, "user deactivated")
            mainActivity?.logout()
            return@launchWhenCreated
        }

        // A null result without an exception also counts as a failed, but finished, load.
        if (loadingResult == null) {
            loadingFailed(type)
            return@launchWhenCreated
        }
        // Every type other than ASSIGNEES and CATEGORIES goes to the customer handler. A new
        // ElementTypes value would land there too.
        when (type) {
            ElementTypes.ASSIGNEES -> assigneeLoadingFinished(loadingResult)
            ElementTypes.CATEGORIES -> categoryLoadingFinished(loadingResult)
            else -> customersLoadingFinished(loadingResult)
        }
        elementsLoadingFinished()
    }

    /**
     * The list of the given type from the server; null when it couldn't be loaded.
     */
    private suspend fun loadListData(type: ElementTypes): List<Any>? {
        val repositoryManager = intranetApplication?.repositoryManager ?: return null
        return when (type) {
            ElementTypes.ASSIGNEES -> repositoryManager.loadTaskAssigneesRemote()
            ElementTypes.CATEGORIES -> repositoryManager.loadTaskCategoriesRemote()
            ElementTypes.CUSTOMERS -> repositoryManager.loadTaskCustomersRemote()
        }
    }

    private fun assigneeLoadingFinished(assignees: List<Any>) {
        this.assignees.clear()
        for (assignee in assignees) {
            // A wrong element type throws IllegalStateException. loadList doesn't catch it, so
            // that load is neither reported nor counted as finished.
            check(assignee is TaskAssignee) { "Assignee is of type ${assignee::class.qualifiedName} instead of ${TaskAssignee::class.qualifiedName}." }
            this.assignees.add(assignee)
        }
        // The previous selection is dropped, since it may not exist in the reloaded list. The
        // button text is cleared to match.
        selectedAssignee = null
        binding?.taskFormAssignee?.let { button ->
            button.post { button.text = "" }
        }

        // update the list displayed by the dialog, in case it is open while the list gets updated.
        assigneeDialog?.setElements(this.assignees.createAssigneeDialogElements())
    }

    private fun categoryLoadingFinished(categories: List<Any>) {
        this.categories.clear()
        for (category in categories) {
            check(category is TaskCategory) { "Category is of type ${category::class.qualifiedName} instead of ${TaskCategory::class.qualifiedName}." }
            this.categories.add(category)
        }
        selectedCategory = null
        binding?.taskFormCategory?.let { button ->
            button.post { button.text = "" }
        }

        // update the list displayed by the dialog, in case it is open while the list gets updated.
        categoryDialog?.setElements(this.categories.createCategoryDialogElements())
    }

    private fun customersLoadingFinished(customers: List<Any>) {
        this.customers.clear()
        for (customer in customers) {
            check(customer is TaskCustomer) { "Customer is of type ${customer::class.qualifiedName} instead of ${TaskCustomer::class.qualifiedName}." }
            this.customers.add(customer)
        }
        selectedCustomer = null
        // The optional customer group is hidden entirely when there are no customers to choose
        // from.
        binding?.taskFormCustomer?.let { button ->
            button.post(CustomersLoadingFinishedRunnable(button, this))
        }

        // update the list displayed by the dialog, in case it is open while the list gets updated.
        customerDialog?.setElements(this.customers.createCustomerDialogElements())
    }

    /**
     * Logs the failure, informs the user and counts the loading as finished.
     */
    private suspend fun loadingFailed(elementType: ElementTypes, exception: Exception? = null) {
        Timber.e(exception, "couldn't load ${elementType.name.lowercase()}")

        withContext(Dispatchers.Main) {
            Toast.makeText(context, elementType.errorMessage, Toast.LENGTH_LONG).show()
        }
        elementsLoadingFinished()
    }

    private fun elementsLoadingFinished() {
        loadingFinishedCounter++
        if (loadingFinishedCounter >= ElementTypes.values().size) {
            // remove the blocking screen, as soon as the lists finished loading.
            mainActivity?.setLoadingScreenVisibility(false)
        }
    }

    /**
     * errorMessage is a string resource id. The number of values also sets how many finished loads
     * hide the loading screen.
     */
    private enum class ElementTypes(val errorMessage: Int) {
        ASSIGNEES(R.string.task_form_error_failed_to_load_assignees),
        CATEGORIES(R.string.task_form_error_failed_to_load_categories),
        CUSTOMERS(R.string.task_form_error_failed_to_load_customers);
    }

    internal fun setCustomersVisible(isVisible: Boolean) {
        binding?.taskFormCustomerGroup?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setupAddPhotoButton(button: Button) {
        button.setOnClickListener { view ->
            // the disabled state prevents opening more than one photo dialog at once.
            if (!view.isEnabled) return@setOnClickListener
            view.isEnabled = false
            Timber.i("add/change photo clicked")
            showAddPhotoDialog()
        }
    }

    private fun setupDateTextView(textView: TextView) {
        textView.setOnClickListener {
            Timber.v("date clicked")
            if (this::datePickerDialog.isInitialized) {
                // set minDate right before showing, so the currentDateTime is up-to-date.
                datePickerDialog.datePicker.minDate = currentDateTime.timeInMillis
                datePickerDialog.show()
            }
        }
    }

    private fun setupTimeTextView(textView: TextView) {
        textView.setOnClickListener {
            Timber.v("time clicked")
            if (this::timePickerDialog.isInitialized) {
                timePickerDialog.show()
            }
        }
    }

    private fun setupAssigneeButton(button: Button) {
        button.setOnClickListener { view ->
            // only present the dialog, when there is currently no presented dialog.
            if (!view.isEnabled) return@setOnClickListener
            view.isEnabled = false
            // load the assignees again, if there aren't any.
            if (assignees.isEmpty()) loadList(ElementTypes.ASSIGNEES)
            assigneeDialog = SearchableSingleChoiceDialog().apply {
                setElements(assignees.createAssigneeDialogElements())
                setOnDismissCallback {
                    this@TaskFormFragment.binding?.taskFormAssignee?.isEnabled = true
                    removeAssigneeDialog()
                }
                setOnElementClickedCallback { element ->
                    selectedAssignee = assignees.firstOrNull { it.id == element.id }
                    this@TaskFormFragment.binding?.taskFormAssignee?.text = selectedAssignee?.displayName
                }
                show(this@TaskFormFragment.childFragmentManager, assigneeDialogTag)
            }
        }
    }

    private fun List<TaskAssignee>.createAssigneeDialogElements() = this.map { assignee ->
        SearchableDialogElement(assignee.id, assignee.displayName)
    }

    private fun setupCategoryButton(button: Button) {
        button.setOnClickListener { view ->
            // only present the dialog, when there is currently no presented dialog.
            if (!view.isEnabled) return@setOnClickListener
            view.isEnabled = false
            // same procedure as with the assignee.
            if (categories.isEmpty()) loadList(ElementTypes.CATEGORIES)
            categoryDialog = SearchableSingleChoiceDialog().apply {
                setElements(categories.createCategoryDialogElements())
                setOnDismissCallback {
                    this@TaskFormFragment.binding?.taskFormCategory?.isEnabled = true
                    removeCategoryDialog()
                }
                setOnElementClickedCallback { element ->
                    selectedCategory = categories.firstOrNull { it.id == element.id }
                    this@TaskFormFragment.binding?.taskFormCategory?.text = selectedCategory?.name
                }
                show(this@TaskFormFragment.childFragmentManager, categoryDialogTag)
            }
        }
    }

    private fun List<TaskCategory>.createCategoryDialogElements() =
        this.map { category -> SearchableDialogElement(category.id, category.name) }

    private fun setupCustomerButton(button: Button) {
        button.setOnClickListener { view ->
            // only present the dialog, when there is currently no presented dialog.
            if (!view.isEnabled) return@setOnClickListener
            view.isEnabled = false
            // same procedure as with the assignee.
            if (customers.isEmpty()) loadList(ElementTypes.CUSTOMERS)
            customerDialog = SearchableSingleChoiceDialog().apply {
                setElements(customers.createCustomerDialogElements())
                setOnDismissCallback {
                    this@TaskFormFragment.binding?.taskFormCustomer?.isEnabled = true
                    removeCustomerDialog()
                }
                setOnElementClickedCallback { element ->
                    // the empty element doesn't match any customer and unsets the value.
                    selectedCustomer = customers.firstOrNull { it.id == element.id }
                    this@TaskFormFragment.binding?.taskFormCustomer?.text = selectedCustomer?.name
                }
                show(this@TaskFormFragment.childFragmentManager, customerDialogTag)
            }
        }
    }

    private fun List<TaskCustomer>.createCustomerDialogElements(): List<SearchableDialogElement> {
        // the first element is an "empty" element to be able to unset the customer.
        val list = ArrayList<SearchableDialogElement>()
        // The -1 id stands for "no customer". The click callback finds no customer with it and
        // sets selectedCustomer to null. A real customer with id -1 would be selected instead.
        val emptyElement =
            SearchableDialogElement(-1, getString(R.string.task_form_customer_empty_text))
        list.add(emptyElement)
        this.forEach { customer ->
            list.add(
                SearchableDialogElement(customer.id, customer.name)
            )
        }
        return list
    }

    private fun setupSendButton(button: Button) {
        // the ProgressButton needs to be bound to the view's lifecycle.
        viewLifecycleOwner.bindProgressButton(button)

        button.setOnClickListener { view ->
            // do not start sending a task, if there is already one being sent.
            if (!view.isEnabled) return@setOnClickListener

            view.isEnabled = false
            button.showProgress { progressColor = Color.WHITE }

            sendTask()
        }
    }

    /**
     * Sets the due date to the current date and time without seconds and milliseconds, updates
     * the text views and creates the picker dialogs.
     */
    private fun setupDateElement() {
        currentDateTime = Calendar.getInstance()
        // Cloned so that picker edits to date don't move currentDateTime, which is the date
        // picker's minimum. Example: 14:37:52.318 becomes 14:37:00.000.
        date = (currentDateTime.clone() as Calendar).apply {
            clear(Calendar.ZONE_OFFSET)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        updateDateTextView(date)
        updateTimeTextView(date)
        setupDatePickerDialog(date)
        setupTimePickerDialog(date)
    }

    /**
     * The date picker is initialized with the given date and writes the picked date into the
     * due date.
     */
    private fun setupDatePickerDialog(initialDate: Calendar) {
        val year = initialDate.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based (January is 0), as is DatePickerDialog's month. The value
        // is therefore passed through and stored back without an offset.
        val month = initialDate.get(Calendar.MONTH)
        val day = initialDate.get(Calendar.DAY_OF_MONTH)

        datePickerDialog =
            DatePickerDialog(requireContext(), { _, pickedYear, pickedMonth, pickedDay ->
                Timber.v(
                    "DatePicker onDateSet with year=$pickedYear, month=$pickedMonth, " +
                            "dayOfMonth=$pickedDay"
                )
                // The date and time pickers write into the same Calendar. Picking a day keeps the
                // chosen hour and minute, and picking a time keeps the chosen day.
                date.apply {
                    set(Calendar.YEAR, pickedYear)
                    set(Calendar.MONTH, pickedMonth)
                    set(Calendar.DAY_OF_MONTH, pickedDay)
                }
                updateDateTextView(date)
            }, year, month, day)
    }

    private fun setupTimePickerDialog(initialTime: Calendar) {
        val hourOfDay = initialTime.get(Calendar.HOUR_OF_DAY)
        val minute = initialTime.get(Calendar.MINUTE)
        // Always 24-hour, regardless of the device setting, to match the "HH:mm" display format.
        val isSystem24 = true

        timePickerDialog = TimePickerDialog(
            requireContext(),
            { _, chosenHourOfDay: Int, chosenMinute: Int ->
                Timber.v("TimePicker onTimeSet with hourOfDay=$chosenHourOfDay, minute=$chosenMinute")
                date.apply {
                    set(Calendar.HOUR_OF_DAY, chosenHourOfDay)
                    set(Calendar.MINUTE, chosenMinute)
                }
                updateTimeTextView(date)
            },
            hourOfDay,
            minute,
            isSystem24
        )
    }

    private fun updateDateTextView(date: Calendar) {
        binding?.taskFormDueDate?.text = dateFormat.format(date.time)
    }

    private fun updateTimeTextView(time: Calendar) {
        binding?.taskFormDueTime?.text = timeFormat.format(time.time)
    }

    private fun showAddPhotoDialog() {
        DialogHelper.showSimpleSingleChoiceDialog(
            requireContext(),
            R.array.task_form_add_photo_options,
            { selection: Int -> addPhotoOptionSelected(selection) },
            { addPhotoDialogCanceled() }
        )
    }

    internal fun addPhotoOptionSelected(selection: Int) {
        when (selection) {
            // The indices follow the order of the entries in R.array.task_form_add_photo_options.
            // Reordering that array changes which action runs.
            0 -> attemptStartingCamera()
            1 -> attemptSelectingPhoto()
            2 -> removePhoto()
            else -> {
                Timber.e("invalid item selected.")
                Toast.makeText(
                    context,
                    R.string.task_form_error_photo_invalid_option,
                    Toast.LENGTH_LONG
                ).show()

                binding?.taskFormAddPhotoButton?.isEnabled = true
            }
        }
    }

    internal fun addPhotoDialogCanceled() {
        binding?.taskFormAddPhotoButton?.isEnabled = true
    }

    private fun attemptStartingCamera() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        else startCamera()
    }

    private fun requestCameraPermissionResponse(isGranted: Boolean?) {
        // A null result is treated like a denial.
        if (isGranted == true) startCamera()
        else {
            // show a toast to inform the user about the missing permission.
            Toast.makeText(
                context,
                R.string.task_form_error_no_camera_permission,
                Toast.LENGTH_LONG
            ).show()

            binding?.taskFormAddPhotoButton?.isEnabled = true
        }
    }

    private fun startCamera() {
        // create the file the camera app stores the photo in.
        val photoFile: File? = try {
            createImageFile()
        } catch (ex: IOException) {
            Timber.e(ex, "failed to create photo file.")
            null
        }

        photoFile?.also {
            // The authority must match the FileProvider authority declared for the app, otherwise
            // getUriForFile throws.
            val photoURI: Uri = FileProvider.getUriForFile(
                requireContext(),
                BuildConfig.APPLICATION_ID,
                it
            )
            try {
                takePictureLauncher.launch(photoURI)
            } catch (e: ActivityNotFoundException) {
                // display a message about this problem and enable the button again
                Timber.e(e, "no camera app available.")

                binding?.taskFormAddPhotoButton?.isEnabled = true

                Toast.makeText(
                    context,
                    R.string.task_form_error_failed_to_start_camera,
                    Toast.LENGTH_LONG
                ).show()
            }
        } ?: run {
            // something went wrong, so the button needs to be enabled again, to let
            // users try again.
            binding?.taskFormAddPhotoButton?.isEnabled = true
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val storageDir: File? = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // The millisecond timestamp is only a prefix. createTempFile appends random digits, so two
        // photos in the same millisecond still get distinct files.
        val timeStamp: String = System.currentTimeMillis().toString()
        return File.createTempFile(
            timeStamp,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        ).apply {
            deleteOnExit()
            // Remembered here so that takePictureResponse knows which file the camera wrote into.
            tempPhotoContainer = FileContainer(this, "image/jpg")
        }
    }

    private fun takePictureResponse(success: Boolean?) {
        if (success == true) {
            // replace the current photo by the new one.
            deleteCurrentPhoto()
            // The taken photo becomes the current one. The temporary reference is cleared so that
            // neither onDestroy nor a later camera failure deletes the new current photo.
            currentPhotoContainer = tempPhotoContainer
            tempPhotoContainer = null
            updateImageView()
        } else {
            // the temporary photo isn't used.
            deleteTempPhoto()
        }
    }

    private fun deleteTempPhoto() {
        try {
            // File.delete() signals failure by returning false, not by throwing. Only a
            // SecurityException is caught. The reference is dropped either way.
            tempPhotoContainer?.file?.delete()
        } catch (se: SecurityException) {
            Timber.w(se, "can't delete file")
        }
        tempPhotoContainer = null
    }

    private fun deleteCurrentPhoto() {
        try {
            currentPhotoContainer?.file?.delete()
        } catch (se: SecurityException) {
            Timber.w(se, "can't delete file")
        }
        currentPhotoContainer = null
    }

    private fun attemptSelectingPhoto() {
        try {
            pickPhotoLauncher.launch(Unit)
        } catch (e: ActivityNotFoundException) {
            // display a message about this problem and enable the button again
            Timber.e(e, "no file manager available.")
            Toast.makeText(
                context,
                R.string.task_form_error_failed_to_start_file_manager,
                Toast.LENGTH_LONG
            ).show()

            binding?.taskFormAddPhotoButton?.isEnabled = true
        }
    }

    private fun readFileFromIntent(intent: Intent?) {
        // the intent is null, when the user has canceled the selection.
        if (intent == null) {
            Timber.i("file selection canceled")
            return
        }

        val fileUri: Uri = intent.data ?: run {
            Timber.w("no data available")
            Toast.makeText(
                context,
                R.string.task_form_error_failed_to_receive_file,
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // The path is only checked for presence. The content is read through the content resolver,
        // not through this path.
        val filePath: String? = fileUri.path
        if (filePath.isNullOrEmpty()) {
            Timber.d("no file path returned.")
            Toast.makeText(
                context,
                R.string.task_form_error_failed_to_receive_file,
                Toast.LENGTH_LONG
            ).show()
            return
        }

        // copy the selected file into a temporary file.
        var fileName = getFileNameFromCursor(fileUri)
        val mimeType = context?.contentResolver?.getType(fileUri)
        val fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        // Example: "holiday.jpg" with type image/jpeg gives extension "jpg", so prefix "holiday"
        // and suffix ".jpg". The stripped extension comes back as the suffix. createTempFile adds
        // random digits between the two.
        fileName = if (fileName.isNullOrBlank()) {
            // use the current time as file name, if there is none.
            System.currentTimeMillis().toString()
        } else {
            // remove the extension, as it is added again as suffix.
            if (fileName.endsWith(".$fileExtension")) fileName.removeSuffix(".$fileExtension")
            else fileName
        }
        // File.createTempFile needs a prefix of at least 3 characters. A picked "ab.png" leaves
        // the prefix "ab", the call throws, uriToFile returns null, and the user sees the receive
        // error.
        val photoFile = uriToFile(fileUri, fileName, ".$fileExtension")
        if (photoFile == null) {
            Timber.w("file couldn't be created")
            Toast.makeText(
                context,
                R.string.task_form_error_failed_to_receive_file,
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // A picked file replaces the current one, whose file is deleted. If the content resolver
        // reports no type, "image" is the fallback.
        deleteCurrentPhoto()
        currentPhotoContainer = FileContainer(photoFile, mimeType ?: "image")
        updateImageView()
    }

    /**
     * Returns the display name of the file behind the given uri or null, if it can't be read.
     */
    private fun getFileNameFromCursor(uri: Uri): String? {
        val projection = arrayOf(OpenableColumns.DISPLAY_NAME)
        val resolver = context?.contentResolver

        var fileName: String? = null
        resolver?.query(uri, projection, null, null, null)
            ?.use { cursor: Cursor ->
                if (cursor.moveToFirst()) {
                    val columnIndex: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // getColumnIndex returns -1 when the provider doesn't offer a display name.
                    // The name then stays null.
                    if (columnIndex != -1) fileName = cursor.getString(columnIndex)
                }
            }
        return fileName
    }

    /**
     * Copies the content behind the given uri into a temporary file. Returns null on failure.
     */
    private fun uriToFile(uri: Uri, prefix: String, suffix: String): File? {
        try {
            val contentResolver = context?.contentResolver ?: return null
            // A null stream from openInputStream skips the copy and ends in null. Any exception
            // during the copy also ends in null.
            contentResolver.openInputStream(uri)?.use { inputStream ->
                val file = File.createTempFile(prefix, suffix).apply { deleteOnExit() }
                file.outputStream().use { fileOutputStream ->
                    val buffer = ByteArray(1024)
                    var len = inputStream.read(buffer)
                    while (len != -1) {
                        fileOutputStream.write(buffer, 0, len)
                        len = inputStream.read(buffer)
                    }
                }
                return file
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return null
    }

    private fun removePhoto() {
        deleteCurrentPhoto()
        updateImageView()
        binding?.taskFormAddPhotoButton?.isEnabled = true
    }

    /**
     * Shows the current photo and the "change photo" text, or hides the image view and shows the
     * "add photo" text, if there is no photo.
     */
    private fun updateImageView() {
        val photoFile = currentPhotoContainer?.file
        if (photoFile == null) {
            binding?.taskFormPhotoImageView?.visibility = View.GONE

            // The image is reset before hiding, so a deleted photo can't reappear when the view is
            // shown again.
            binding?.taskFormPhotoImageView?.setImageResource(R.drawable.logo)

            binding?.taskFormAddPhotoButton?.setText(R.string.task_form_add_photo_text)
        } else {
            binding?.taskFormPhotoImageView?.let {
                val context = it.context
                val imageLoader = Coil.imageLoader(context)
                // Coil loads asynchronously. The placeholder stays visible until the file is
                // decoded.
                val request = ImageRequest.Builder(context)
                    .target(it)
                    .data(photoFile)
                    .placeholder(R.drawable.placeholder_image)
                    .build()

                // start loading the photo.
                imageLoader.enqueue(request)
            }

            binding?.taskFormPhotoImageView?.visibility = View.VISIBLE

            binding?.taskFormAddPhotoButton?.setText(R.string.task_form_change_photo_text)
        }
    }

    internal fun removeAssigneeDialog() {
        assigneeDialog?.let {
            // The callbacks are dropped so the dismissed dialog no longer holds lambdas that
            // reference this fragment and its binding.
            it.setOnDismissCallback(null)
            it.setOnElementClickedCallback(null)
        }
        assigneeDialog = null
    }

    internal fun removeCategoryDialog() {
        categoryDialog?.let {
            it.setOnDismissCallback(null)
            it.setOnElementClickedCallback(null)
        }
        categoryDialog = null
    }

    internal fun removeCustomerDialog() {
        customerDialog?.let {
            it.setOnDismissCallback(null)
            it.setOnElementClickedCallback(null)
        }
        customerDialog = null
    }

    /**
     * Validates the inputs and sends the task. In case of success, a navigation leads back to the
     * "My tasks" screen.
     */
    private fun sendTask(): Job = lifecycleScope.launchWhenCreated {
        val title = binding?.taskFormTitleTextInputEditText?.text
        val description = binding?.taskFormDescriptionTextInputEditText?.text
        // date is set in onViewCreated. The check guards against sending before the view was set
        // up.
        val dueDate: Calendar? =
            if (this@TaskFormFragment::date.isInitialized) date else null
        val assignee = selectedAssignee
        val category = selectedCategory
        val customer = selectedCustomer // might be null

        val maxTitleLength =
            resources.getInteger(R.integer.task_form_title_character_limit)
        // Description and customer are optional. Title, due date, assignee and category are
        // required, and the title is bounded by a resource-defined limit.
        if (title.isNullOrEmpty() || title.length > maxTitleLength ||
            dueDate == null || assignee == null || category == null
        ) {
            Timber.i(
                "values invalid. title: $title, description: $description, " +
                        "dueDate: $dueDate, assignee: $assignee, category: $category"
            )
            Toast.makeText(
                context,
                R.string.task_form_error_invalid_inputs,
                Toast.LENGTH_LONG
            ).show()

            // enable the button again, to let the user send the task again.
            binding?.taskFormSendButton?.isEnabled = true
            binding?.taskFormSendButton?.hideProgress(R.string.task_form_send_button_text)
            return@launchWhenCreated
        }

        val sendResult: Boolean? = try {
            withContext(Dispatchers.IO) {
                SendNewTaskAction(
                    this@TaskFormFragment, title, description, dueDate, category, customer, assignee
                )()
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) { SendIoFailureAction(this@TaskFormFragment, e)() }
            return@launchWhenCreated
        } catch (e: JsonDataException) {
            withContext(Dispatchers.Main) { SendJsonFailureAction(this@TaskFormFragment, e)() }
            return@launchWhenCreated
        } catch (e: UserDeactivatedException) {
            Timber.i(e, "user deactivated")
            mainActivity?.logout()
            return@launchWhenCreated
        }

        // A false or null result is treated as a failed send.
        if (sendResult != true) {
            withContext(Dispatchers.Main) { SendFailedAction(this@TaskFormFragment)() }
            return@launchWhenCreated
        }

        Timber.i("task successfully created.")

        // navigate back to the "My tasks" screen
        findNavController().navigate(TaskFormFragmentDirections.actionTaskSubmit())
    }

    /**
     * Logs the failure, shows an error message and enables the send button again, so the user
     * can retry.
     */
    internal fun sendFailed(exception: Exception? = null) {
        if (exception != null) Timber.e(exception, "couldn't send task")
        else Timber.e("couldn't send task")

        Toast.makeText(context, R.string.task_form_error_failed_to_send, Toast.LENGTH_LONG).show()
        binding?.taskFormSendButton?.isEnabled = true
        binding?.taskFormSendButton?.hideProgress(R.string.task_form_send_button_text)
    }

    /**
     * Each dialog uses its own tag in the child fragment manager.
     */
    companion object {
        private const val assigneeDialogTag = "AssigneeDialog"
        private const val categoryDialogTag = "CategoryDialog"
        private const val customerDialogTag = "CustomerDialog"
    }
}
