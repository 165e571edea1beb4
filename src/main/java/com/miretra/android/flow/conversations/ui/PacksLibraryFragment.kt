/*
 * Shows a vertical list of conversation-pack sections built from a feed response, and turns
 * event-bus messages and header clicks into navigation. refreshScreen clears containerAdapter and
 * asks the view model for the gallery. packsLibraryObserver then inserts a placeholder row for
 * each recognised feed type and starts a fetch for that section. Each fetch observer later finds
 * its own placeholder by identity and either replaces it with the real section adapter or removes
 * it. containerAdapter and viewModel.apiStatus are the state these steps share: apiStatus holds,
 * by section index, the placeholder that each fetch must look for.
 */
package com.miretra.android.flow.conversations.ui

import analytics.Screen
import app.adapters.ActiveConversationAdapter
import app.adapters.GenericRowAdapter
import app.analytics.events3.ActivityTabClickedEvent
import app.binding.AppUtils
import app.binding.HomeRefreshNotifier
import app.binding.openContainer
import app.binding.setVisible
import app.image.lazyNone as unsafeLazy
import app.common.SafeClickListener2
import app.common.hide
import app.common.setSafeClickHandler
import app.databinding3.LibraryProfileBinding as UserProfileBinding
import app.dispatch.EventMessage
import app.feed4.ConvoHorizontalPacksAdapter
import app.feed4.ConvoVerticalPacksAdapter
import app.feed4.NewConvoPacksHeaderItem
import app.feed4.NewConvoSectionAdapter
import app.remoteconfig2.RemoteConfigManager
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.remoteConfig.SuggestConversationModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.firebase.FirebaseSources
import com.miretra.android.data.model.home.ActiveConversationHomeModel
import com.miretra.android.flow.conversations.adapters.BottomAdapter
import com.miretra.android.flow.conversations.adapters.WelcomeAdapter
import com.miretra.android.flow.conversations.letter.LetterContainerFragment
import com.miretra.android.flow.conversations.model.HeaderDataItem
import com.miretra.android.flow.conversations.model.NewConvoCategoryDetailClickModel
import com.miretra.android.flow.conversations.model.NewConvoCollectionDetailClickModel
import com.miretra.android.flow.conversations.model.NewConvoFeedItem
import com.miretra.android.flow.conversations.model.NewConvoLibraryResponse
import com.miretra.android.flow.conversations.model.WelcomeCardResponse
import com.miretra.android.flow.conversations.vm.PacksLibraryVM
import com.miretra.android.interfaces.DrawerButtonClickHandler
import com.miretra.android.lwbase.CompositeAdapter
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PacksLibraryFragment : CommonConvoFragment<PacksLibraryVM, UserProfileBinding>(),
    SafeClickListener2 {

    /**
     * Single composite adapter behind the RecyclerView. The feed observer, every section fetch and
     * the row-removal branch of onLWEvent all insert, replace or remove rows in it, so positions
     * change while fetches are still pending.
     */
    val containerAdapter by unsafeLazy { CompositeAdapter() }


    /**
     * The sticky event is removed before refreshing, so it is handled once; EventBus would
     * otherwise deliver it again to any later registration of this subscriber.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onStickyEvent(updateRefreshEvent: HomeRefreshNotifier.WeekRefreshEvent) {
        EventBus.getDefault().removeStickyEvent(updateRefreshEvent)
        refreshScreen()
    }

    /**
     * Same consume-then-refresh pattern as the other sticky handler, for a different refresh event
     * type.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onStickyEvent(conLeaveDeleteExploreRefreshEvent: HomeRefreshNotifier.HomeRefreshEvent) {
        EventBus.getDefault().removeStickyEvent(conLeaveDeleteExploreRefreshEvent)
        refreshScreen()
    }

    override fun init() {
        binding.title = getFID()
        binding.profile = AppUtils.getCurrentUserProfile()
    }


    /**
     * Passes the view-model class to setup in onCreate, before any view exists; viewModel is used
     * later by refreshScreen and setUpObservers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup(this, PacksLibraryVM::class.java)
    }

    /**
     * The layout is inflated with attachToRoot false. refreshScreen here starts the gallery
     * request before onViewCreated attaches containerAdapter to the RecyclerView.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_packs_library, group, false)
        setup(binding)
        refreshScreen()
        return binding.root
    }

    /**
     * Subscribed as sticky on the main thread. Each branch casts message.data to the type its code
     * carries, so a payload of another type throws ClassCastException. Codes not listed fall
     * through to the base class.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onLWEvent(message: EventMessage) {
        val data = message.data

        when (message.code) {

            153 -> {
                // The payload is a bare String, passed on as the subsection id.
                val subsectionId = data as String
                val bundle2 = Bundle()
                bundle2.putString("subsection_id", subsectionId)
                activity.openContainer(" conversation", bundle2)
            }

            154 -> {
                val bundle = Bundle().apply {
                    // The Triple's components map in order to group id, group name and
                    // conversation type.
                    val groupData = message.data as Triple<String, String, String>
                    putString("group_id", groupData.first)
                    putString("group_name", groupData.second)
                    putString("conversation_type", groupData.third)
                }
                activity.openContainer("conversation_container", bundle)
            }

            172 -> {
                val suggestConversationModel = data as SuggestConversationModel
                // The web view is shown as a dialog through childFragmentManager, which ties the
                // dialog's lifetime to this fragment rather than to the activity.
                val webViewFragment = WebViewFragment.newInstance(suggestConversationModel.weburl)
                val childFragmentManager = childFragmentManager
                LWMasterDialogFragment.showFragmentAsDialog(childFragmentManager, webViewFragment)
            }

            192 -> {
                val activeList = data as List<HeaderDataItem>
                val activeArrayList: List<HeaderDataItem> = arrayListOf()

                // putParcelableArrayList needs an ArrayList, so the payload is cast to ArrayList;
                // any other List implementation fails this cast.
                val activeArrayList2 = data as ArrayList<HeaderDataItem>
                val bundle2 = Bundle()
                bundle2.putParcelableArrayList("allActiveConvo", activeArrayList2)
                activity.openContainer(
                    " all_active_conversations",
                    bundle2
                )

            }
            191 -> {
                // Storing the flag keeps the welcome card from being added again:
                // packsLibraryObserver checks the same key before it inserts one.
                AppPrefs.put(" CONVO_CARD", true)
                val welcomeAdapter = data as WelcomeAdapter
                // The position is read before removal, because the row no longer has a position
                // afterwards. notifyItemRemoved runs only when the adapter was actually present
                // (index at least 0).
                val welcomePosition = containerAdapter.indexOfItemIfPresent(welcomeAdapter)
                containerAdapter.removeItem(data)
                if (welcomePosition >= 0) containerAdapter.notifyItemRemoved(welcomePosition)
            }
            243 -> {
                val newConvoCategoryDetailClickModel = data as NewConvoCategoryDetailClickModel
                val bundle3 = Bundle()
                // The four category fields are copied into the bundle under keys that the opened
                // container reads.
                bundle3.putString("itemId", newConvoCategoryDetailClickModel.id)
                bundle3.putString("convoURL", newConvoCategoryDetailClickModel.url)
                bundle3.putString("convoTitle", newConvoCategoryDetailClickModel.title)
                bundle3.putString("convoImageUrl", newConvoCategoryDetailClickModel.imageURL)
                activity.openContainer("categoryConvo", bundle3)
            }
            244 -> {
                val newConvoCollectionDetailClickModel = data as NewConvoCollectionDetailClickModel
                val bundle4 = Bundle()
                bundle4.putString("itemId", newConvoCollectionDetailClickModel.id)
                bundle4.putString("convoURL", newConvoCollectionDetailClickModel.url)
                bundle4.putString("convoTitle", newConvoCollectionDetailClickModel.title)
                // Collection details carry a boolean flag instead of an image URL, unlike the
                // category branch.
                bundle4.putBoolean(
                    "isCollectionPack",
                    newConvoCollectionDetailClickModel.isCollectionPack
                )
                activity.openContainer("collectionConvo", bundle4)
            }

            else -> super.onLWEvent(message)

        }

    }

    /**
     * Matches the clicked view's id. The hamburger id comes from the binding and the other two
     * from resource ids. A null view gives a null id, which matches no branch.
     */
    override fun onSafeClick(v: View?) {
        val id = v?.id ?: null
        if (id == binding.ivLibraryHamburger.userProfile.id) {
            // The drawer is opened only if the host activity implements DrawerButtonClickHandler;
            // otherwise the click does nothing.
            if (activity is DrawerButtonClickHandler) (activity as DrawerButtonClickHandler).onDrawerButtonClick()
        } else if (id == R.id.iv_library_open_activity) {
            // Tracks the tab click, opens the activity screen, then clears its badge count in the
            // remote source.
            ActivityTabClickedEvent(Screen.CONVERSATION).track()
            activity.openContainer("activity_screen")
            FirebaseSources.resetBadgeCount("activity")
        } else if (id == R.id.iv_search_friend) {
            activity.openContainer(
                " search_friends",
                Bundle()
                    .apply {
                        putString("screen", Screen.HOME.toString())
                    }
            )
        }
    }

    /**
     * A pull-to-refresh reloads the whole list after the base class has handled the swipe.
     */
    override fun onSwipe() {
        super.onSwipe()
        refreshScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setup()
    }

    /**
     * Wires the three header click targets to onSafeClick, then observes the gallery response and
     * the activity count.
     */
    override fun setUpObservers() {
        setLoader()
        binding.ivLibraryHamburger.userProfile.setSafeClickHandler(this)

        requireView().findViewById<View>(R.id.iv_search_friend).setSafeClickHandler(this)
        requireView().findViewById<View>(R.id.iv_library_open_activity).setSafeClickHandler(this)
        // The gallery response drives packsLibraryObserver, which rebuilds every section row.
        addObserver(viewModel.getLivePackGalleryResponse(), packsLibraryObserver)
        addObserver(viewModel.activityLiveData, activityObserver)
    }

    fun setup() {
        // Links the swipe layout to the base refresh handling, then gives the list a vertical
        // layout manager and containerAdapter.
        setSwipeRefresh(true, requireView().findViewById(R.id.swipe_layout_library))
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.postList.apply {
            layoutManager = linearLayoutManager
            adapter = containerAdapter
        }
        // A maximum of 0 for a view type means holders of that type are never kept in the shared
        // pool, so each is inflated fresh instead of being reused.
        binding.postList.recycledViewPool.setMaxRecycledViews(109, 0);
        binding.postList.recycledViewPool.setMaxRecycledViews(104, 0);
        binding.postList.recycledViewPool.setMaxRecycledViews(15, 0);
        binding.postList.recycledViewPool.setMaxRecycledViews(16, 0);
        binding.postList.recycledViewPool.setMaxRecycledViews(17, 0);
        binding.postList.recycledViewPool.setMaxRecycledViews(18, 0);
    }

    /**
     * Rows are cleared at once so stale sections disappear while loading. The new response then
     * arrives through packsLibraryObserver.
     */
    private fun refreshScreen() {
        containerAdapter.clearItems()
        containerAdapter.notifyDataSetChanged()
        viewModel.getConversationGallery()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A count of 0 hides the badge. A count of 1 to 9 shows the number, for example 4 shows "4".
     * Anything above 9 shows "9+", for example 12. A null value is ignored, and a negative one
     * shows the badge without changing its text.
     */
    private val activityObserver = Observer<Int> {
        if (it != null) {
            if (it == 0) {
                binding.libraryActivitiesTv.hide()
            } else {
                binding.libraryActivitiesTv.setVisible()
                if (it > 9) {
                    binding.root.findViewById<TextView>(R.id.tv_notification_count).setText("9+")
                } else if (it > 0) {
                    binding.root.findViewById<TextView>(R.id.tv_notification_count)
                        .setText(it.toString())
                }
            }
        }


    }

    private val packsLibraryObserver by lazy {
        Observer<NewConvoLibraryResponse> {
            // The swipe spinner stops as soon as any response arrives, even one with no feeds.
            setSwipeRefreshStatus(false)
            containerAdapter.clearItems()
            containerAdapter.notifyDataSetChanged()
            // With null feeds the list stays empty and no bottom card is added.
            val feeds: List<NewConvoFeedItem> = it.feeds ?: return@Observer
            // One fresh placeholder is made per feed. Because index never exceeds the feed count,
            // feeds.size is enough room. Placeholders from an earlier load are dropped, which
            // makes late fetches from that load miss in containerAdapter.
            viewModel.apiStatus = resetApiStatusList(feeds.size)
            // index follows the adapter position, so skipped feeds don't advance it
            var index = 0
            // Example: feeds [welcomeCard, unknown, packsSmall] with the card not dismissed. The
            // welcome card goes to 0. The unknown type hits continue, so index stays at 1. The
            // packsSmall placeholder goes to 1 and is stored as apiStatus[1].
            for (item in feeds) {
                when {
                    // A welcome card that has already been dismissed matches no branch, reaches
                    // continue, and so takes no index. Title and description must be non-null, or
                    // the !! operators throw.
                    item.type == "welcomeCard" && !AppPrefs.getBoolean(" CONVO_CARD", false) -> {
                        val welcomeResponse = WelcomeCardResponse(
                            item.data?.title!!,
                            item.data?.description!!
                        )
                        val welcomeAdapter = WelcomeAdapter(welcomeResponse, getFID())
                        containerAdapter.insertAt(index, welcomeAdapter)
                    }

                    item.type == "packsSmall" -> {
                        val stubList =
                            listOf<Int>(R.layout.stub_sparks)
                        val emptyAdapter =
                            GenericRowAdapter<Boolean>(stubList)
                        // The placeholder is stored in apiStatus before the fetch starts, because
                        // the fetch reads it back from apiStatus to find its row later.
                        viewModel.apiStatus?.set(index, emptyAdapter)
                        containerAdapter.insertAt(index, emptyAdapter)
                        fetchPacksSmallData(item, index)
                    }
                    item.type == "groupsList" -> {
                        //CALL ACTIVE CONVERSATION API CALL
                        val stubList =
                            listOf<Int>(R.layout.stub_sparks)
                        val emptyAdapter =
                            GenericRowAdapter<Boolean>(stubList)
                        viewModel.apiStatus?.set(index, emptyAdapter)
                        containerAdapter.insertAt(index, emptyAdapter)
                        // Unlike the pack sections, this fetch needs no feed item; it loads the
                        // active conversations directly.
                        fetchActiveConversation( index)
                    }
                    item.type == "packsMedium" -> {
                        //CALL PACKS MEDIUM API CALL
                        val stubList =
                            listOf<Int>(R.layout.stub_sparks)
                        val emptyAdapter =
                            GenericRowAdapter<Boolean>(stubList)
                        viewModel.apiStatus?.set(index, emptyAdapter)
                        containerAdapter.insertAt(index, emptyAdapter)
                        fetchPacksMediumData(item, index)

                    }
                    item.type == "collections" -> {
                        val stubList =
                            listOf<Int>(R.layout.stub_sparks)
                        val emptyAdapter =
                            GenericRowAdapter<Boolean>(stubList)
                        viewModel.apiStatus?.set(index, emptyAdapter)
                        containerAdapter.insertAt(index, emptyAdapter)
                        fetchCollectionData(item, index)
                    }

                    item.type == "categories" -> {
                        val stubList =
                            listOf<Int>(R.layout.stub_sparks)
                        val emptyAdapter =
                            GenericRowAdapter<Boolean>(stubList)
                        viewModel.apiStatus?.set(index, emptyAdapter)
                        containerAdapter.insertAt(index, emptyAdapter)
                        fetchCategoryData(item, index)

                    }

                    else -> continue
                }
                index++
            }


            // The bottom card is appended after all sections unless remote config hides it.
            // Fetches replace or remove rows in place, so this card stays last.
            val bottomData = RemoteConfigManager.getSuggestConversation()

            if (!bottomData.hide) {

                containerAdapter.addItem(BottomAdapter(bottomData, getFID()))


            }

            // One full refresh covers all the inserts made in the loop above.
            containerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Captures the placeholder for this index, then on each emission finds its current position by
     * identity. Earlier sections may have been removed, shifting positions: if placeholders sit at
     * 1 and 2 and section 1 comes back empty, this one moves to 1.
     */
    private fun fetchCollectionData(item: NewConvoFeedItem, index: Int) {

        val emptyAdapter = viewModel.apiStatus?.get(index)
        addObserver(viewModel.getPacksSmallItems(item.data?.url!!)) {
            val currentLoaderIndex = containerAdapter.indexOfItemIfPresent(emptyAdapter!!)
            // A missing placeholder means the list was rebuilt or this row was already resolved,
            // so the emission is ignored.
            if (currentLoaderIndex < 0) return@addObserver
            // An empty or null list removes the section entirely. Otherwise a vertical packs
            // adapter takes the placeholder's position.
            if (it.list.isNullOrEmpty()) {
                // remove the loader
                containerAdapter.removeAt(currentLoaderIndex)
            } else {
                val newConvoPacksHeaderItem =
                    ConvoVerticalPacksAdapter(getFID(), item)
                newConvoPacksHeaderItem.setData(it.list)
                containerAdapter.replaceAt(currentLoaderIndex, newConvoPacksHeaderItem)

            }
            containerAdapter.notifyDataSetChanged()


        }
    }

    /**
     * Same load and placeholder handling as fetchCollectionData, through the same view-model call,
     * but the result is shown in a horizontal packs adapter.
     */
    private fun fetchPacksMediumData(item: NewConvoFeedItem, index: Int) {
        val emptyAdapter = viewModel.apiStatus?.get(index)
        addObserver(viewModel.getPacksSmallItems(item.data?.url!!)) {
            val currentLoaderIndex = containerAdapter.indexOfItemIfPresent(emptyAdapter!!)
            if (currentLoaderIndex < 0) return@addObserver
            if (it.list.isNullOrEmpty()) {
                // remove the loader
                containerAdapter.removeAt(currentLoaderIndex)
            } else {
                val newConvoPacksHeaderItem =
                    ConvoHorizontalPacksAdapter(getFID(), item)
                newConvoPacksHeaderItem.setData(it.list)
                containerAdapter.replaceAt(currentLoaderIndex, newConvoPacksHeaderItem)

            }
            containerAdapter.notifyDataSetChanged()

        }
    }

    /**
     * Loads the conversation header list instead of a pack URL. The section is removed when the
     * response's data is null or empty.
     */
    private fun fetchActiveConversation( index: Int) {
        val emptyAdapter = viewModel.apiStatus?.get(index)
        addObserver(viewModel.getConversationHeaderItemList()) {



            val currentLoaderIndex = containerAdapter.indexOfItemIfPresent(emptyAdapter!!)
            if (currentLoaderIndex < 0) return@addObserver
            if (it.data.isNullOrEmpty()) {
                // remove the loader
                containerAdapter.removeAt(currentLoaderIndex)
            } else {
                // Wraps the whole response under a fixed title and passes containerAdapter, which
                // gives this section access to the shared list.
                val activeConversationAdapter = ActiveConversationAdapter(getFID(),
                    ActiveConversationHomeModel("Active Conversations", it),
                    containerAdapter
                )
                containerAdapter.replaceAt(currentLoaderIndex, activeConversationAdapter)
            }

            containerAdapter.notifyDataSetChanged()


        }
    }

    /**
     * Same flow as the other pack fetches; the only difference is that the result goes into a
     * NewConvoPacksHeaderItem.
     */
    private fun fetchPacksSmallData(item: NewConvoFeedItem, index: Int) {

        val emptyAdapter = viewModel.apiStatus?.get(index)
        addObserver(viewModel.getPacksSmallItems(item.data?.url!!)) {


            val currentLoaderIndex = containerAdapter.indexOfItemIfPresent(emptyAdapter!!)
            if (currentLoaderIndex < 0) return@addObserver
            if (it.list.isNullOrEmpty()) {
                // remove the loader
                containerAdapter.removeAt(currentLoaderIndex)
            } else {
                val newConvoPacksHeaderItem =
                    NewConvoPacksHeaderItem(getFID(), item)
                newConvoPacksHeaderItem.setData(it.list)
                containerAdapter.replaceAt(currentLoaderIndex, newConvoPacksHeaderItem)
            }
            containerAdapter.notifyDataSetChanged()

        }
    }

    /**
     * Same flow again, rendered through NewConvoSectionAdapter for category feeds.
     */
    private fun fetchCategoryData(item: NewConvoFeedItem, index: Int) {
        val emptyAdapter = viewModel.apiStatus?.get(index)
        addObserver(viewModel.getPacksSmallItems(item.data?.url!!)) {
            val currentLoaderIndex = containerAdapter.indexOfItemIfPresent(emptyAdapter!!)
            if (currentLoaderIndex < 0) return@addObserver
            if (it.list.isNullOrEmpty()) {
                // remove the loader
                containerAdapter.removeAt(currentLoaderIndex)
            } else {
                val newConvoPacksHeaderItem =
                    NewConvoSectionAdapter(getFID(), item)
                newConvoPacksHeaderItem.setData(it.list)
                containerAdapter.replaceAt(currentLoaderIndex, newConvoPacksHeaderItem)

            }
            containerAdapter.notifyDataSetChanged()

        }
    }


    /**
     * Builds listSize separate placeholder adapters, each showing the stub layout. Identity
     * lookups need distinct instances, so one shared instance would not work. A size of 0 gives an
     * empty list.
     */
    private fun resetApiStatusList(listSize: Int): MutableList<GenericRowAdapter<Boolean>> {

        val extraAdapter = arrayListOf<GenericRowAdapter<Boolean>>()
        for (i in 0 until listSize) {
            val stubList =
                listOf<Int>(R.layout.stub_sparks)

            extraAdapter.add(GenericRowAdapter(stubList))
        }
        return extraAdapter
    }

    /**
     * Opens the letter container. LetterContainerFragment.newInstance takes title, description and
     * image before the URL, which is a different order from this method's parameters.
     */
    private fun openLetterView(
        itemId: String,
        convoURL: String,
        isCollectionPack: Boolean,
        convoTitle: String,
        convoDesc: String,
        convoImageUrl: String,
        convoParam: String,
        subSectionId: String
    ) {

        activity.openContainer(
            "letterContainerView",
            LetterContainerFragment.newInstance(
                itemId,
                convoTitle,
                convoDesc,
                convoImageUrl,
                convoURL,
                isCollectionPack,
                isCollectionPack,
                convoParam,
                subSectionId
            )
        )
    }
}
