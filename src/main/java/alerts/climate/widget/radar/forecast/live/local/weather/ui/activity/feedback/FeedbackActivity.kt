/*
 * Runs a feedback screen where the user enters an email address and a description, picks complaint
 * options from a chip list, and submits at most once per allowed interval. Tapping either text
 * field opens a separate editor, and onActivityResult writes the returned text into that field;
 * for the description, it also works out again which options are chosen. Selecting or deselecting
 * a chip adds or strips that option's text in the description and records the choice in
 * complainChoiceMap. At submit time that map drives one complaint event per chosen option, after
 * the email is sent and the send time is saved in settings.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.feedback

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.basic.GeoActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.adapter.ComplainAdapter
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.FeedbackUtils

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper

import com.google.android.flexbox.FlexboxLayoutManager

import app.ui.binding.SearchListBinding

class FeedbackActivity : GeoActivity() {

    private lateinit var binding: SearchListBinding
    /**
     * Becomes true only once the user taps submit while the wait check passes; from then on, text
     * returned from an editor re-runs validation so the error highlighting follows the edits.
     */
    private var submitRequested = false
    /**
     * Loaded in onCreate before initList, because setupComplainList hands it to the adapter; its
     * order is also the order in which complaint events are sent.
     */
    private lateinit var feedbackList: ArrayList<String>
    private lateinit var complainAdapter: ComplainAdapter
    /**
     * Option text to chosen flag, filled with false by initSelections, changed by the chip
     * callbacks and filterList, and read by reportComplaints.
     */
    private val complainChoiceMap: MutableMap<String, Boolean> = mutableMapOf()

    // ============================
    // Textleri açıklama alanına ekle
    // ============================
    private fun addText(txt: String) {
        // Prepends rather than appends, so selecting "Ads" while the text is "slow" gives "Ads;
        // slow".
        binding.queryInput.setText(
            txt + "; " + binding.queryInput.text
        )
    }

    // ============================
    // Açıklama alanındaki yazılara göre listeyi filtrele
    // ============================
    private fun filterList() {
        val newList = ArrayList<String>()
        for (i in feedbackList) {
            // Matching is by substring, so the text "Ads; slow" marks "Ads" as chosen, and any
            // option whose text appears inside that text is marked too.
            if (binding.queryInput.text.toString().contains(i))
                newList.add(i)
            // Every option gets an entry here, so options no longer found in the text are reset to
            // false.
            complainChoiceMap[i] = newList.contains(i)
        }
        // Rebuilds the adapter with the matched options as its second list, replacing the previous
        // adapter and its state.
        setupComplainList(newList)
    }

    // ============================
    // E-posta ve açıklama doğrulamasını uygula
    // ============================
    private fun verifyInput(animate: Boolean = false): Boolean {
        var ok = true

        // E-posta doğrulama
        if (FeedbackUtils.isValidEmail(binding.searchInput.text ?: "")) {
            binding.searchInput.background =
                ContextCompat.getDrawable(
                    this, R.drawable.card_search_shape
                )
            // The content layout is shown only while the email is invalid.
            binding.contentLayout.visibility = View.GONE
        } else {
            ok = false
            binding.contentLayout.visibility = View.VISIBLE
            binding.searchInput.background =
                ContextCompat.getDrawable(
                    this, R.drawable.card_search_error_shape
                )
            if (animate) {
                FeedbackUtils.shakeView(binding.searchInput)
            }
        }

        val sanitizedBody = binding.queryInput.text.toString()
            .replace("\n", "")
            .replace("\r", "")
            .replace(" ", "")
        // Line breaks and spaces are not counted, so "a b c" strips to "abc" (length 3) and fails,
        // while "abcd" passes.
        if (sanitizedBody.length > 3) {
            binding.queryInput.background =
                ContextCompat.getDrawable(
                    this, R.drawable.card_search_shape
                )
        } else {
            ok = false
            binding.queryInput.background =
                ContextCompat.getDrawable(
                    this, R.drawable.card_search_error_shape
                )
            if (animate) {
                FeedbackUtils.shakeView(binding.queryInput)
            }
        }
        return ok
    }

    // ============================
    // Lifecycle ve giriş yönetimi
    // ============================
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled editors leave the fields untouched and skip re-validation.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1001 -> {
                    // Açıklama alanını dönen metinle doldur
                    binding.queryInput.setText(
                        FeedbackUtils.emptyIfBlank(
                            data?.getStringExtra("intent_edit_text_content_text").toString()
                        )
                    )
                    // The returned description may have had option text typed in or removed, so
                    // the chosen options are derived again from it.
                    filterList()
                }

                1002 -> {
                    // E-posta alanını dönen metinle doldur
                    binding.searchInput.setText(
                        FeedbackUtils.emptyIfBlank(
                            data?.getStringExtra("intent_edit_text_content_text").toString()
                        )
                    )
                }
            }
            if (submitRequested) {
                // No animation here, so fields are re-coloured without shaking after an edit.
                verifyInput()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContentView, so the window flags are in place when the layout first
        // attaches.
        applyEdgeToEdgeInsets()

        // View binding ayarla
        binding = SearchListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        feedbackList = FeedbackUtils.getFeedbackOptions(this)

        initList()
        // Runs after the first list setup, so every option starts as not chosen.
        initSelections()
    }

    override fun getContainerView(): View = binding.headerLayout

    // ============================
    // Şikayet seçimlerini başlat
    // ============================
    private fun initSelections() {
        for (i in feedbackList) {
            complainChoiceMap[i] = false
        }
    }

    // ============================
    // Android 11+ edge-to-edge için View insets
    // ============================
    private fun applyEdgeToEdgeInsets() {
        // On API 30 and above, content is laid out behind the system bars; older versions instead
        // hide the status bar through the deprecated fullscreen flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ için
            window.setDecorFitsSystemWindows(false)
        } else {
            // Android 10 ve altı için
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    // ============================
    // Şikayet listesi ayarları
    // ============================
    private fun setupComplainList(newList: ArrayList<String> = ArrayList()) {
        // A failure to attach the snap helper is printed and ignored so the list is still set
        // up.
        try {
            val itemAnimator: SnapHelper = LinearSnapHelper()
            // Each call makes a new snap helper, and attaching one to a list that already has a
            // fling listener from an earlier call throws, which is the failure caught below.
            itemAnimator.attachToRecyclerView(binding.list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        complainAdapter = ComplainAdapter(
            object : ComplainAdapter.ComplainListener {
                override fun onSelected(index: Int, item: String) {
                    addText(item)
                    complainChoiceMap[item] = true
                }

                override fun onDeselected(index: Int, item: String) {
                    removeText(item)
                    complainChoiceMap[item] = false
                }
            }, feedbackList, newList
        )
        binding.list.layoutManager = FlexboxLayoutManager(this)
        binding.list.adapter = complainAdapter
    }

    // ============================
    // Şikayet listesini başlat
    // ============================
    private fun initList() {
        setupComplainList()
        bindClickListeners()
    }

    private fun removeText(txt: String) {
        val newTxt = binding.queryInput.text.toString()
            .replace(" $txt;", "").replace("$txt;", "").replace(txt, "")
        binding.queryInput.setText(FeedbackUtils.emptyIfBlank(newTxt))
    }

    // ============================
    // Gönder düğmesi ve giriş tıklamaları
    // ============================
    private fun bindClickListeners() {

        binding.icon.setOnClickListener {
            onBackPressed()
        }

        binding.title.setOnClickListener {
            // Submission is allowed only when FeedbackUtils.isDayPassed accepts the stored
            // settings; otherwise only a wait message is shown.
            if (FeedbackUtils.isDayPassed(getSettings())) {
                submitRequested = true
                submitFeedbackReport()
            } else {
                Toast.makeText(
                    this@FeedbackActivity,
                    getString(R.string.feedback_wait_24_h),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        binding.searchInput.setOnClickListener {
            // Passes the current text so the editor starts from it; the edited value returns
            // through onActivityResult.
            FeedbackUtils.openEmailEditor(this, binding.searchInput.text.toString()) // E-posta giriş alanını aç
        }

        binding.queryInput.setOnClickListener {
            FeedbackUtils.openFullScreenEditor(this, binding.queryInput.text.toString()) // Açıklama giriş alanını aç
        }
    }

    // ============================
    // Geri bildirimleri e-posta ile gönder ve şikayetleri bildir
    // ============================
    private fun submitFeedbackReport() {
        // Passing true makes each invalid field shake; nothing is sent unless both fields pass.
        if (verifyInput(true)) {
            val email: String = binding.searchInput.text.toString()
            val body: String = binding.queryInput.text.toString()
            val subject: String = getString(R.string.feedback_patten)
            FeedbackUtils.sendFeedbackEmailAsync(this, email, body, subject)
            getSettings().lastFeedbackTime = System.currentTimeMillis()

            // Runs before finish so the complaint events use the final choices from the map.
            reportComplaints()
            showSuccessAndFinish()

            getSettings().lastFeedbackTime = System.currentTimeMillis()
        }
    }

    // ============================
    // Seçilen şikayet seçeneklerini olay olarak bildir
    // ============================
    private fun reportComplaints() {
        for (i in feedbackList) {
            // Comparing with true also skips options that have no entry in the map.
            if (complainChoiceMap[i] == true) {
                EventUtil.sendComplaintFeedback(i, this)
            }
        }
    }

    // ============================
    // Başarı mesajı göster ve kapat
    // ============================
    private fun showSuccessAndFinish() {
        Toast.makeText(
            this@FeedbackActivity,
            getString(R.string.feedback_thanks),
            Toast.LENGTH_LONG
        ).show()
        // The keyboard is hidden before finish so it does not stay open after the screen closes.
        FeedbackUtils.hideKeyboard(this)
        finish()
    }

}
