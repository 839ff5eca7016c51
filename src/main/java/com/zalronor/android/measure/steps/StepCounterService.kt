package com.zalronor.android.measure.steps

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.CountDownTimer
import android.os.IBinder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalronor.android.common.database.DbStepsTable
import com.zalronor.android.common.database.DbSyncLogItemTable
import com.zalronor.android.common.database.DbUserTable
import com.zalronor.android.common.database.DbWeightTable
import com.zalronor.android.tools.Qlog
import com.zalronor.android.tools.Tools
import dagger.android.DaggerService
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import rx.Subscription
import rx.schedulers.Schedulers

/**
 * Detects the user steps using the hardware sensor available on their device.
 */
class StepCounterService @Inject constructor() : DaggerService(), SensorEventListener {

    @Inject
    lateinit var stepsRepository: StepsRepository

    @Inject
    lateinit var dbStepsTable: DbStepsTable

    @Inject
    lateinit var dbUserTable: DbUserTable

    @Inject
    lateinit var dbWeightTable: DbWeightTable

    @Inject
    lateinit var syncLogItemTable: DbSyncLogItemTable

    private val emulateStepCounter = Tools.isEmulator()

    private var emulatedStepGenerator : CountDownTimer? = null

    // Indicates if this is the first step taken since the service started
    private var firstStepChanged = true

    // Sensor step count at the last commit
    private var initialStepCount: Int = 0

    // Date of initial step count
    private var initialStepDate: DateTime = DateTime.now(DateTimeZone.UTC)

    private var currentStepsNotCommitted = 0

    private val subscriptions = ArrayList<Subscription>()

    override fun onCreate() {
        super.onCreate()

        Qlog.d(this, "service initialization starting")

        val sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        val stepCountSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)

        when {
            stepCountSensor != null -> {
                // Use the actual step counter hardware sensor if available
                stepCounterSensorDetected = true
                sensorManager.registerListener(this, stepCountSensor, SensorManager.SENSOR_DELAY_NORMAL)
            }
            emulateStepCounter -> {
                // Emulate step generation
                stepCounterSensorDetected = true
                emulatePedometer()
            }
            else -> {
                stepCounterSensorDetected = false
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        // We need to override this method since this is an abstract class but we don't actually need to implement anything in it
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Qlog.d(this, "received start command (intent: $intent, flags: $flags, startId: $startId)")

        // A missing intent, or one without the extra, is treated as not signed out.
        val signedOut = intent?.getBooleanExtra("USER_SIGN_OUT", false) ?: false

        if(stepCounterSensorDetected && signedOut) {
            val userUuid = intent?.getStringExtra("USER_UUID")

            if(userUuid != null) onUserSignOut(userUuid)
        }

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Called when there is a step count update.
     * The sensor reports a cumulative step count.
     */
    override fun onSensorChanged(event: SensorEvent) {
        // The sensor value is a float holding a cumulative count since boot, so only differences
        // between readings mean new steps.
        val stepCountSinceBoot = event.values[0].toInt()
        val eventDate = DateTime.now(DateTimeZone.UTC)

        onNewStep(stepCountSinceBoot, eventDate)
    }

    private fun onNewStep(stepCountSinceBoot: Int, eventDate: DateTime) {
        // The first reading after the service starts only sets the baseline; steps counted before
        // it are never committed by this service.
        if (firstStepChanged) {
            Qlog.d(this, "First step since service started. Initializing initial step count to $stepCountSinceBoot")

            // Define the initial step count and save it until the step count goes beyond a certain threshold
            initialStepCount = stepCountSinceBoot
            initialStepDate = eventDate

            firstStepChanged = false
        } else {

            // Steps taken since the last commit
            currentStepsNotCommitted = stepCountSinceBoot - initialStepCount

            // Only update the DB if the step count exceeds a certain value OR if enough time has gone by
            if (currentStepsNotCommitted > STEP_COUNT_THRESHOLD || (eventDate.millis - initialStepDate.millis) >= STEP_DATE_THRESHOLD)
                // When the time threshold passes with no new steps, this check skips the write and
                // also leaves the baseline and its date unchanged.
                if (currentStepsNotCommitted != 0) {
                    Qlog.d(this, "committing new steps $currentStepsNotCommitted")
                    subscriptions.add(stepsRepository.updateOrCreateTodaySteps(currentStepsNotCommitted, eventDate)
                        .subscribe({
                            // Nothing to do
                                   },{
                                       Qlog.e(this, "Cannot save steps due to ", it)
                                       FirebaseCrashlytics.getInstance().recordException(it)
                                   }))

                    // Reset the initial step count and date after committing
                    initialStepCount = stepCountSinceBoot
                    initialStepDate = eventDate
                    currentStepsNotCommitted = 0
                }
        }
    }

    private fun onUserSignOut(userUuid: String) {
        // Only steps pending since the last commit are flushed here; because onStartCommand checks
        // the shared flag first, a device without a sensor or emulation never reaches this.
        if(currentStepsNotCommitted != 0) {
            val flushDate = DateTime.now(DateTimeZone.UTC)
            subscriptions.add(stepsRepository.updateOrCreateTodaySteps(currentStepsNotCommitted,
                flushDate, userUuid, true)
                .observeOn(Schedulers.io())
                .subscribe({
                    // Nothing to do
                },{
                    Qlog.e(this, "Cannot save steps due to ", it)
                    FirebaseCrashlytics.getInstance().recordException(it)
                }))

            // Reset the initial step count and date after committing
            initialStepCount += currentStepsNotCommitted
            initialStepDate = flushDate
            currentStepsNotCommitted = 0
        }
    }

    /**
     * Simulates step generation for the case of an emulator
     */
    private fun emulatePedometer() {
        val twoHours = 2 * 60 * 60 * 1000L
        // Ticks every 2.5 s for two hours, about 2880 steps, then stops; steps start again from 1
        // each time the service is created.
        emulatedStepGenerator = object : CountDownTimer(twoHours, 2500) {
           private var steps = 0

            override fun onTick(millisUntilFinished: Long) {
                // The running count acts like a cumulative reading since boot, so the first tick
                // only sets the baseline, just as a real sensor reading would.
                onNewStep(++steps, DateTime.now(DateTimeZone.UTC))
            }

            override fun onFinish() {}

        }
        emulatedStepGenerator?.start()
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // Need to override this but nothing is specifically done here.
    }

    override fun onDestroy() {
        // Clean up the sensor listener
        val sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // Unregistering happens before the subscriptions are dropped, so no new commit can be
        // added to the list while it is being cleared.
        sensorManager.unregisterListener(this)

        // Clean up the emulator
        emulatedStepGenerator?.cancel()

        // Clean up subscriptions
        subscriptions.forEach { e -> e.unsubscribe() }

        Qlog.d(this, "Service being destroyed")
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log("E/ZALRONOR : Step counter service being destroyed.")
        super.onDestroy()
    }

    /**
     * Companion class for holding the step thresholds as well as static utility methods.
     */
    companion object {
        /**
         * Number of steps between each database update.
         */
        private const val STEP_COUNT_THRESHOLD = 100

        /**
         * Time in milliseconds between each database update.
         */
        private const val STEP_DATE_THRESHOLD = 50000L

        /**
         * Indicates if the device has the step counter hardware sensor.
         */
        private var stepCounterSensorDetected = false

        /**
         * The pending intent request code
         */
        private const val PENDING_REQUEST_CODE = 0

        /**
         * The time between inexact repetitive alarm (in ms).
         */
        private const val REPEAT_INTERVAL = 600000L

        /**
         * Indicates if the device has a step counter sensor.
         *
         * @return if the device has a step counter sensor
         * */
        @JvmStatic
        fun hasStepCounterSensor(): Boolean {
            return stepCounterSensorDetected
        }

        /**
         * Register the alarm for the step counter service.
         *
         * @param context the application context
         */
        @JvmStatic
        fun registerServiceAlarm(context: Context) {
            val intent = Intent(context, StepCounterService::class.java)
            // Using a fixed request code with FLAG_UPDATE_CURRENT gives the same PendingIntent on
            // every call, so registering again replaces the alarm instead of adding another.
            val pendingIntent = PendingIntent.getService(context, PENDING_REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // Inexact repetitive alarm every 10 minutes
            alarmManager.setInexactRepeating(AlarmManager.RTC,
                System.currentTimeMillis() + REPEAT_INTERVAL,
                REPEAT_INTERVAL, pendingIntent)
        }
    }
}
