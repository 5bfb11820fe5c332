/*
 * Hosts a student screen whose child page is chosen by an optional "page" argument, and feeds the
 * loaded student list into the shared StudentViewModel. When the activity is created, it starts
 * observing the student LiveData, reads the page index, and then swaps the matching child fragment
 * into R.id.container. Each non-null list update is stored on the view model before
 * updateCurrentStudent is called.
 */
package com.telvenor.android.presentation.students

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.StudentsFragmentBinding
import com.telvenor.android.model.Student
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.core.FormIdViewModel
import com.telvenor.android.presentation.students.addstudent.AddStudentFragment
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class StudentsFragment : BaseFragment()
{
    private lateinit var binding : StudentsFragmentBinding
    // Lazily resolved StudentViewModel
    private val viewModelLazy : Lazy<StudentViewModel> = viewModel(StudentViewModel::class)
    private val studentsViewModel get() = viewModelLazy.value
    override fun getViewModel(): FormIdViewModel = studentsViewModel

    /**
     * Defaults to 1, so without a "page" argument the AddStudentFragment page is shown.
     */
    private var pageIndex: Int? = 1

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = StudentsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initPage()
    }

    private fun observeStudents()
    {
        // Bound to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        studentsViewModel.getStudentItemsLive().observe(viewLifecycleOwner) { studentItemList ->
            onStudentsLoaded(studentItemList)
        }
    }

    private fun onStudentsLoaded(studentItems: List<Student>?)
    {

        // Null emissions are ignored and leave the previous list on the view model.
        if (studentItems != null)
        {
            Logger.logDebug("Base StudentItem LiveData: ${studentItems.size}")
            studentsViewModel.students = studentItems
            studentsViewModel.updateCurrentStudent()
        }
    }

    private fun initPage()
    {
        observeStudents()
        val args = arguments
        // getInt is read only when the key exists; otherwise pageIndex keeps its default.
        if (args != null && args.containsKey("page"))
        {
            pageIndex = args.getInt("page")
        }
        showPage()
    }

    fun showPage()
    {
        // Only page 1 shows content; 2, 3 and any other value leave the container unchanged.
        when (pageIndex) {
            1 -> {
                val studentListFragment = AddStudentFragment()
                // A fragment's tag stays null until it is added, so an empty tag is passed here.
                replaceFragment(R.id.container, studentListFragment, studentListFragment.tag ?: "")
            }
            2 -> {
            }
            3 -> {
            }
            else -> {

            }
        }
    }

}
