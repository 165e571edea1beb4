/*
 * Cards for a carousel load into a new LiveData on each call, the chosen card is kept in
 * commonModel either from the list (selectCard) or from a weekly path (setPath), and sendCard
 * posts the answers and puts the server reply in the shared response LiveData. The loader goes to
 * loading before each request and to success before its result is published; failures go to
 * dispatchOnError.
 */
package com.miretra.android.viewmodel.sendcard.path

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.addDisposable
import com.miretra.android.appdata.dto.request.SendCardRequest
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.appdata.dto.response.mycards.SendCardCommonModel
import com.miretra.android.appdata.dto.response.mycards.SendCardNewResponse
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.repository.HomeRepo

/**
 * Send card flow state, shared by the activity's screens: the card list, the chosen card and
 * contact, and the send request (POST v1/auth/card/send).
 */
class SendCardViewModel : LWBaseViewModel() {
    private val homeRepo: HomeRepo by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<HomeRepo>() }
    private val responseLiveData = MutableLiveData<BaseResponse>()

    /**
     * Reading it through currentCard() before selectCard, setCommonModel or setPath has run throws
     * UninitializedPropertyAccessException; cardContent checks first.
     */
    lateinit var commonModel: SendCardCommonModel
        private set
    var cardId: String = ""
    var contact: ContactModel? = null
        private set

    fun carouselCards(carouselId: String): LiveData<SendCardNewResponse> {
        val cards = MutableLiveData<SendCardNewResponse>()
        setLoaderStatusLoading()
        compositeDisposable.addDisposable(homeRepo.getSendCards(carouselId).subscribe({
            setLoaderStatusSuccess()
            cards.value = it
        }, ::dispatchOnError))
        return cards
    }

    fun setContact(contactModel: ContactModel?) {
        contact = contactModel
    }

    fun selectCard(card: SendCardCommonModel) = setCommonModel(card)

    fun currentCard(): SendCardCommonModel = commonModel

    /** The chosen card's path text, null before a card is chosen (the path screen's binding shows it). */
    fun cardContent(): String? = if (::commonModel.isInitialized) commonModel.card.content else null

    fun setCommonModel(model: SendCardCommonModel) {
        commonModel = model
    }

    /** A weekly card's path text: it becomes the card being sent. */
    fun setPath(path: String) {
        // A blank cardId gives weeklyCardId null, which setCardId fills later: setPath with cardId
        // "" and then setCardId("42") ends with weeklyCardId "42".
        commonModel = SendCardCommonModel("weeklyCardTemplate", card = SendCardCommonModel.CardDetail(cardId.ifBlank { null }, path))
    }

    /**
     * Renamed for the JVM because the cardId property already has a setCardId setter with the same
     * signature; Java calls this as updateCardId.
     */
    @JvmName("updateCardId")
    fun setCardId(id: String) {
        cardId = id
        // Only an unset weeklyCardId is filled; a card that already has one keeps it, while cardId
        // itself always takes the new id.
        if (::commonModel.isInitialized && commonModel.card.weeklyCardId == null) {
            commonModel = commonModel.copy(card = commonModel.card.copy(weeklyCardId = id))
        }
    }

    fun getResponseLiveData(): LiveData<BaseResponse> = responseLiveData

    fun sendCard(
        weeklyCardId: String,
        sendTo: String,
        sendMedium: String,
        contactName: String,
        answers: HashMap<String, String>,
        type: String
    ) {
        setLoaderStatusLoading()
        val request = SendCardRequest(SendCardRequest.Answers(answers), contactName, sendMedium, sendTo, weeklyCardId, type)
        compositeDisposable.addDisposable(homeRepo.sendCard(request).subscribe({
            setLoaderStatusSuccess()
            responseLiveData.value = it
        }, ::dispatchOnError))
    }
}
