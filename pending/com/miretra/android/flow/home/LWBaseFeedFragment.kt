package com.miretra.android.flow.home

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.daily.LockDayEmptyStateModel
import com.miretra.android.appdata.dto.daily.MeetNewFriendCardModel
import com.miretra.android.appdata.dto.response.conversation.PlainTextModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.daily.ResourcesBaseModel
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekStatus
import com.miretra.android.flow.common.ContentActionManager
import com.miretra.android.flow.common.LocationFlowNavigator
import com.miretra.android.flow.conversations.model.WelcomeCardResponse
import com.miretra.android.lwcore.model.BlankGeneralModel
import app.follow.FollowViewManager
import kotlin.jvm.internal.Lambda
import profile.data.ProfileDataHelper
import unnamed.CheckListManager
import unnamed.PopupManager

/**
 * Deferred lookup: nothing is resolved until invoke runs. Each call asks again for
 * FollowViewManager with the qualifier and parameter provider given here, and either of them may
 * be null.
 */
class FollowViewManagerInjection(
    private val component: org.koin.core.component.KoinComponent,
    private val requestedQualifier: org.koin.core.qualifier.Qualifier?,
    private val parameterProvider: (() -> Any?)?
) : Lambda<Any?>(0),
    () -> Any? {
    /**
     * The arity of 0 passed to Lambda matches this zero-argument invoke.
     */
    override fun invoke(): Any? {
        val koin: org.koin.core.Koin = component.getKoin()
        val qualifier = requestedQualifier
        val parameters = parameterProvider
        return koin.get(
            FollowViewManager::class,
            qualifier,
            parameters
        )
    }
}

/**
 * Subclassing TypeToken keeps the generic argument at runtime despite erasure. This lets Gson
 * build a FilledContentModel<BlankGeneralModel> rather than a raw FilledContentModel.
 */
class FilledContentTypeToken : TypeToken<FilledContentModel<BlankGeneralModel>>()

/**
 * Captures exactly the same type as FilledContentTypeToken, so the two are interchangeable.
 */
class BlankFilledContentTypeToken : TypeToken<FilledContentModel<BlankGeneralModel>>()

class ResourcesTypeToken : TypeToken<ResourcesBaseModel>()

class WelcomeCardTypeToken : TypeToken<WelcomeCardResponse>()

class PlainTextTypeToken : TypeToken<PlainTextModel>()

class LockDayEmptyStateTypeToken : TypeToken<LockDayEmptyStateModel>()

class MeetNewFriendCardTypeToken : TypeToken<MeetNewFriendCardModel>()

class WeekStatusTypeToken : TypeToken<WeekStatus>()

/**
 * Captures the same type as WeekStatusTypeToken.
 */
class WeeklyHeaderTypeToken : TypeToken<WeekStatus>()

class WeekStatusTokens {
    /**
     * Kotlin nullability is not part of the reflected Java type, so this also captures plain
     * WeekStatus.
     */
    class StatusTypeToken : TypeToken<WeekStatus?>()
}

/**
 * Same deferred lookup as FollowViewManagerInjection, for ContentActionManager.
 */
class ContentActionManagerInjection(
    private val component: org.koin.core.component.KoinComponent,
    private val requestedQualifier: org.koin.core.qualifier.Qualifier?,
    private val parameterProvider: (() -> Any?)?
) : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        val koin: org.koin.core.Koin = component.getKoin()
        val qualifier = requestedQualifier
        val parameters = parameterProvider
        return koin.get(
            ContentActionManager::class,
            qualifier,
            parameters
        )
    }
}

class LocationFlowNavigatorInjection(
    private val component: org.koin.core.component.KoinComponent,
    private val requestedQualifier: org.koin.core.qualifier.Qualifier?,
    private val parameterProvider: (() -> Any?)?
) : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        val koin: org.koin.core.Koin = component.getKoin()
        val qualifier = requestedQualifier
        val parameters = parameterProvider
        return koin.get(
            LocationFlowNavigator::class,
            qualifier,
            parameters
        )
    }
}

class PopupManagerInjection(
    private val component: org.koin.core.component.KoinComponent,
    private val requestedQualifier: org.koin.core.qualifier.Qualifier?,
    private val parameterProvider: (() -> Any?)?
) : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        val koin: org.koin.core.Koin = component.getKoin()
        val qualifier = requestedQualifier
        val parameters = parameterProvider
        return koin.get(
            PopupManager::class,
            qualifier,
            parameters
        )
    }
}

class CheckListManagerInjection(
    private val component: org.koin.core.component.KoinComponent,
    private val requestedQualifier: org.koin.core.qualifier.Qualifier?,
    private val parameterProvider: (() -> Any?)?
) : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        val koin: org.koin.core.Koin = component.getKoin()
        val qualifier = requestedQualifier
        val parameters = parameterProvider
        return koin.get(
            CheckListManager::class,
            qualifier,
            parameters
        )
    }
}

/**
 * Unlike the other injections, this resolves against the scope passed in rather than through a
 * component.
 */
class ProfileDataHelperInjection(
    private val targetScope: ho.a_2,
    private val requestedQualifier: org.koin.core.qualifier.Qualifier?,
    private val parameterProvider: (() -> Any?)?
) : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        val scope: ho.a_2 = targetScope
        val qualifier = requestedQualifier
        val parameters = parameterProvider
        return scope.g(
            ProfileDataHelper::class,
            qualifier,
            parameters
        )
    }
}
