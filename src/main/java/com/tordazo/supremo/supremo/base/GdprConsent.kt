/*
 * Makes sure consent has been gathered through the User Messaging Platform before an open ad is
 * shown, and publishes each step as a ConsentState in a state flow. showAd runs the action at once
 * if the feature is off or the state of SupremoImp.instance's gdpr is already available. Otherwise
 * it starts a timeout and launches a main-thread job that requests consent info, loads the form if
 * needed and collects the state flow until a state is available. The timeout and the collector
 * both end the flow by running the action. consentInformation must be assigned by
 * requestConsentInfoUpdate before handleDialogResult reads it.
 */
package com.tordazo.supremo.supremo.base

import android.app.Activity
import android.content.Context
import com.tordazo.supremo.supremo.model.AdConfig
import com.tordazo.supremo.supremo.model.ConsentState
import com.tordazo.supremo.supremo.utils.AdLogger
import com.tordazo.supremo.supremo.utils.AppScopeProvider
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GdprConsent(private val context: Context) {
    private lateinit var consentInformation: ConsentInformation

    private var showAdJob: Job?= null
    private var contentJob: Job?= null
    /**
     * Set to true only by the timeout, so that a consent-info success arriving later does not open
     * the form. Each showAd call resets it to false.
     */
    private var consentHandled = false

    /**
     * Although it is lazy, this is evaluated during construction, because the requestParams
     * initializer below reads it.
     */
    private val debugSettings: ConsentDebugSettings?  by lazy {
        getDebugSettingsIfNeeded()
    }
    /**
     * Used only for timeout jobs, so cancelScope cancels exactly the pending timeouts.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    private val consentState = MutableStateFlow(ConsentState.GET_CONSENT_INFO_START)

    private val requestParams = ConsentRequestParameters
        .Builder()
        .setTagForUnderAgeOfConsent(false)
        .setConsentDebugSettings(debugSettings)
        .build()

    private fun getDebugSettingsIfNeeded(): ConsentDebugSettings?{

        // When the override is null, it falls back to isDebug, which is already true here. So
        // debug settings are built whenever this is a debug build and the override is not false.
        if (AppScopeProvider.isDebug() && (AdConfig.getOpenAdOverride() ?: AppScopeProvider.isDebug())) {
            return  buildDebugSettings()
        }
        return null
    }

    private fun currentDebugSettings(): ConsentDebugSettings? {
        return  debugSettings
    }

    private fun buildDebugSettings(): ConsentDebugSettings{
        // 1 = EEA debug geography
        val builder = ConsentDebugSettings
            .Builder(context)
            .setDebugGeography(1)

        // A non-null value from getCurrentScreenName is added as a test device hashed id.
        AdConfig.getCurrentScreenName()?.let { builder.addTestDeviceHashedId(it) }

        return  builder.build()
    }

    private  fun setConsentState(state:ConsentState){
        consentState.value = state
    }

    suspend fun requestConsentInfoUpdate(
        activity: Activity
    ) {
        AdLogger.log(
            "Request Consent Info Update start ",
            "Enable ",
            "${AdConfig.isOpenAdEnabled()}",
            "consentDebugSettings ${currentDebugSettings()}")

        // When the feature is disabled, the method returns and the state is left unchanged.
        if(!AdConfig.isOpenAdEnabled()){
            return
        }
        // A paused session skips the platform request and reports CAN_REQUEST_AD directly.
        if (AdConfig.isOpenAdPaused()) {
            AdLogger.log("Session was Init")
            setConsentState(ConsentState.CAN_REQUEST_AD)
            return
        }

        setConsentState(ConsentState.GET_CONSENT_INFO_START)
        // handleDialogResult reads this property later, so it must be assigned before the form can
        // close.
        consentInformation = UserMessagingPlatform.getConsentInformation(context)

        consentInformation.requestConsentInfoUpdate(
            activity,
            requestParams,
            {
                onConsentInfoUpdated(activity)
            },
            { requestConsentError -> onConsentInfoError(requestConsentError) }
        )
    }

    private fun onConsentInfoUpdated(activity: Activity) {
        // The timeout has already run the action, so the form is not shown.
        if (consentHandled) {
            return
        }
        AdLogger.log("Request Consent Info Update successfully")
        setConsentState(ConsentState.GET_CONSENT_INFO_SUCCESSFULLY)
        // contentJob is kept so that the timeout can cancel the form step.
        contentJob = CoroutineScope(Dispatchers.Main).launch{
            showContent(activity)
        }
    }


    private suspend fun showContent(activity: Activity){
        // Cancels the pending timeout, so it cannot fire while the user is on the form.
        cancelScope()
        AdLogger.log("Star load content dialog:")
        setConsentState(ConsentState.SHOW_CONTENT_START)

        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError -> handleDialogResult(formError)
        }
    }

    private fun handleDialogResult(formError: FormError?) {
        if (formError == null) {
            AdLogger.log("Dialog show successfully", "canRequestAds ${consentInformation.canRequestAds()}")
            setConsentState(ConsentState.SHOW_CONTENT_SUCCESSFULLY)

            // Pausing makes later requestConsentInfoUpdate calls take the shortcut above. If ads
            // cannot be requested, the state stays SHOW_CONTENT_SUCCESSFULLY.
            if (consentInformation.canRequestAds()){
                AdConfig.setIsOpenAdPaused(true)
                setConsentState(ConsentState.CAN_REQUEST_AD)
            }
        } else {
            AdLogger.logException(formError)
            setConsentState(ConsentState.SHOW_CONTENT_ERROR)
        }
    }


    private fun onConsentInfoError(requestConsentError: FormError) {
        AdLogger.logError(requestConsentError)
        setConsentState(ConsentState.GET_CONSENT_INFO_ERROR)
        // Cancels the pending timeout once the request has failed.
        cancelScope()
    }

    private fun startTimeOut(actionTimeOut:()->Unit):Job{
        return  scope.launch{
            // The delay is read in milliseconds, and the action runs on the main thread
            // afterwards.
            delay(AdConfig.getOpenAdDelay())
            withContext(Dispatchers.Main){
                AdLogger.log("Action timeOut", "${AdConfig.getOpenAdDelay()}")
                actionTimeOut()
            }
        }
    }

    fun getConsentState() = consentState.value

    fun getConsentStateFlow(): Flow<ConsentState> = consentState

        fun showAd(activity: Activity, actionShow:() -> Unit){
            consentHandled = false
        AdLogger.log("Check gdpr before show ad ","Enable ", "${AdConfig.isOpenAdEnabled()}")

            if(!AdConfig.isOpenAdEnabled()){
                actionShow()
                return
            }
            try {
                val impl = SupremoImp.instance!!
                if(impl.gdpr.getConsentState().isAvailable()){
                    actionShow()
                }else {
                    // A previous show job is cancelled before a new timeout and collector start.
                    showAdJob?.cancel()
                    // On timeout, the form and collector jobs are cancelled and the action runs.
                    startTimeOut {
                        consentHandled = true
                        contentJob?.cancel()
                        showAdJob?.cancel()
                        actionShow()
                    }
                    showAdJob= CoroutineScope(Dispatchers.Main).launch{
                        requestConsentInfoUpdate(activity)
                        impl.gdpr.getConsentStateFlow()
                            .collect{
                                AdLogger.log("State gdpr before show ad ", it.name)
                                if (it.isAvailable()) {
                                    // The timeout is cancelled before the action, and then this
                                    // job cancels itself to end the collection.
                                    cancelScope()
                                    showAdJob?.cancel()
                                    actionShow()
                                }
                            }
                    }
                }
            }catch (ex:Exception){
                // Any exception, including a null SupremoImp.instance, falls back to running the
                // action.
                actionShow()
            }
    }

    private fun cancelScope(){
        scope.coroutineContext.cancelChildren()
    }

}
