/*
 * Non-dialog fragment that loads avatar images from GroupAvatarImageVM and shows them in a
 * four-column grid. It is registered on the greenrobot EventBus only between onStart and onStop,
 * and it reacts to events with code 277 that carry an image URL. With showPreviewScreen true or
 * absent, the URL opens a PhotoPreviewFragment in the activity's homeViewPager container.
 * Otherwise, if the host is ImageSearchActivity, the URL is returned to it as both thumbnail and
 * full image.
 */
package com.miretra.android.flow.group.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.RecyclerSectionBinding
import app.dispatch.EventMessage
import app.group.adapters.AvatarImageAdapter
import com.miretra.android.R.id as ResourceIds
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.group.ImageAvatarListResponse
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.group.vm.GroupAvatarImageVM
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcore.photo.ui.ImageSearchActivity
import com.miretra.android.lwcore.photo.ui.PhotoPreviewFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AvatarImageListFragment : LWBaseDialogFragment<GroupAvatarImageVM, RecyclerSectionBinding>() {
    private var photoAdapter: AvatarImageAdapter? = null

    override fun init() {
        // Runs after the view exists because requireView throws otherwise; it titles the toolbar
        // and starts loading the list.
        setToolBar(requireView().findViewById(ResourceIds.toolbar), "Select an Icon")
        viewModel.getGroupImageAvatarList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the fragment show inline in its container rather than as a dialog window.
        setShowsDialog(false)
        // The view model is set up with this fragment, not the activity as the question sheets do.
        setup(this, GroupAvatarImageVM::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.group_avatar_image_list_view, container, false)
        setup(binding)
        // Returns contentLayout from the binding, not its root, as the fragment's view.
        return binding.contentLayout
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLWEvent(event: EventMessage) {
        // Only code 277 is handled; any other event is ignored.
        when (event.code) {
            277 -> {
                // The cast throws ClassCastException if a 277 event carries anything but a String.
                val imageUrl = event.data as String
                // Defaults to true, so a missing argument shows the preview.
                if (arguments?.getBoolean("showPreviewScreen", true) == true) {
                    val previewFragment: Fragment = PhotoPreviewFragment()
                    val previewBundle = Bundle()
                    previewBundle.apply {
                        putBoolean("hide_caption", true)
                        putString("imageUrl", imageUrl)
                        putString("thumbnailUrl", imageUrl)
                    }
                    previewFragment.arguments = previewBundle
                    // Replaces whatever occupies homeViewPager in the activity with the preview.
                    LWMasterDialogFragment.replaceFragment(requireActivity(), R.id.homeViewPager, previewFragment)
                } else if (requireActivity() is ImageSearchActivity) {
                    (requireActivity() as ImageSearchActivity).finishWithImage(
                        thumbnailImageUrl = imageUrl,
                        imageUrl = imageUrl
                    )
                }
            }
        }
    }

    /**
     * Registration is tied to the started state, so events posted while stopped are not delivered
     * here.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val photosObserver = Observer<ImageAvatarListResponse> {
        // A null or empty list leaves the grid untouched, keeping any earlier adapter.
        it.list?.let { photoSource ->
            if (photoSource.isNotEmpty()) {
                // Each non-empty emission builds a new adapter and layout manager, replacing the
                // previous ones.
                val adapter = AvatarImageAdapter(FID, it.list)
                photoAdapter = adapter
                val recyclerView = requireView().findViewById<RecyclerView>(ResourceIds.photo_list)
                // Four columns, scrolling vertically, not reversed.
                val lm = GridLayoutManager(recyclerView.context, 4, GridLayoutManager.VERTICAL, false)
                recyclerView.layoutManager = lm
                recyclerView.adapter = adapter
                photoAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun setUpObservers() {
        viewModel.mutableLiveData.addViewObserver(photosObserver)
    }
}
