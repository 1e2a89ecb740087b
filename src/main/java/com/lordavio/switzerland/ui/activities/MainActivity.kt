/*
 * Shows merchants as markers on a Google map centred on the user's location, with a side drawer
 * for family avatars and shortcuts. initData asks for location permission. A fix, or a fixed
 * fallback position, requests merchants from the view model and asks for the map once. onMapReady
 * builds a ClusterManager with MerchantRenderer, and setMapReady then wires the map listeners.
 * Each merchantListEvent goes through refreshCluster into the cluster manager, and the renderer
 * records every drawn position in clusterMap, so marker taps and the detail card can find their
 * MerchantInfo again. Camera idle events fetch merchants again around the visible centre.
 */
package com.lordavio.switzerland.ui.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import com.allen.library.CircleImageView
import com.lordavio.switzerland.R
import com.lordavio.switzerland.callback.LocationCallback
import com.lordavio.switzerland.callback.LocationUtils
import com.lordavio.switzerland.databinding.ActivityMainBinding
import com.lordavio.switzerland.entities.MerchantInfo
import com.lordavio.switzerland.ex.isVisible
import com.lordavio.switzerland.ui.viewmodel.MainViewModel
import com.lordavio.switzerland.utils.DataManager
import com.lordavio.switzerland.utils.DialogAppUtils
import com.lordavio.switzerland.utils.LatLngUtils
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.bus.RxBus
import com.jalnolio.library_common.bus.event.BaseEvent
import com.jalnolio.library_common.ex.setThrottleListener
import com.jalnolio.library_common.http.bindToLifecycle
import com.jalnolio.library_common.http.io2Main
import com.jalnolio.library_common.utils.AppUtil
import com.jalnolio.library_common.utils.ConvertUtils
import com.jalnolio.library_common.utils.LogUtils
import com.jalnolio.library_common.utils.MapJumpUtil
import com.jalnolio.library_common.utils.StrUtil
import com.bumptech.glide.Glide
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.common.io.CharStreams
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.jalnolio.library_common.bus.event.EventCode
import com.tbruyelle.rxpermissions2.Permission
import io.reactivex.Observable
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import org.jetbrains.anko.email
import org.jetbrains.anko.startActivity

/**
 * Receives the map through onMapReady. The GoogleApiClient connection callbacks it implements are
 * left empty.
 */
class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>(), OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

    /**
     * Looked up in initData before any location request, because the first location result calls
     * getMapAsync on it.
     */
    var mapFragment: SupportMapFragment? = null
    /**
     * Null until onMapReady runs, and stays null if the map arrives as null. Every use goes
     * through a safe call, so location results that arrive earlier only update currentLatLng.
     */
    var mMap: GoogleMap? = null

    /**
     * Created in onMapReady. While it is null, refreshCluster drops incoming data and
     * refreshLocationMap clears the whole map before moving.
     */
    private var mClusterManager: ClusterManager<MerchantInfo>? = null
    /**
     * Set only by setMapReady, and only once the cluster manager exists. saveMyLocation calls
     * setMapReady again while this is still false.
     */
    private var isMapReady = false
    /**
     * Time of the last back press that showed the exit toast; 0 means the first press always shows
     * it.
     */
    private var exitTime: Long = 0
    private var distanceRadius: Double = 0.0
    private var googleApiClient: GoogleApiClient? = null
    /**
     * Copy of the last non-empty merchant list handed to the cluster manager.
     */
    private val merchantList: MutableList<MerchantInfo> = mutableListOf() // 聚合数据
    /**
     * Zoom used by every moveCamera call. It starts at 10, and refreshCluster raises it to 16
     * once, when it is still at or below 10.
     */
    private var currentLevel = 10f  // 当前缩放级别
    /**
     * Marker drawn with a "checked" icon. The next marker tap or map tap gives it its normal icon
     * back, and a new render pass forgets it.
     */
    var oldMarker: Marker? = null
    /**
     * Zoom at the previous camera idle, used to spot idle events that follow a zoom change.
     */
    var oldZoom: Float = 0.toFloat()
    /**
     * Visible centre at the previous idle event that passed the click, card and zoom checks; the
     * next idle is measured against it.
     */
    var moveLatLng: LatLng? = null
    /**
     * Last known or fallback position. It is passed to the search screen and attached to the
     * merchant shown in the detail card.
     */
    var currentLatLng: LatLng? = null
    /**
     * Makes sure getMapAsync is requested only once, whichever of the location paths runs first.
     */
    var isFirst = true

    /**
     * Marker icons decoded lazily by the renderer under the keys "normal_blue", "checked_blue",
     * "normal_gray" and "checked_gray", then reused for every marker.
     */
    val bitmapMap: MutableMap<String, Bitmap> = mutableMapOf()
    private var addBitmap: Bitmap? = null
    /**
     * Maps the LatLngUtils string of each drawn marker position (after any offset) to its
     * merchant, so a Marker can be resolved from marker.position.
     */
    val clusterMap: MutableMap<String, MerchantInfo> = mutableMapOf()
    /**
     * Keys drawn since refreshCluster last cleared it. An empty list tells the renderer that a new
     * pass is starting, and a key already present means two merchants share a spot.
     */
    private val clusterList: MutableList<String> = mutableListOf()
    /**
     * Set when a marker tap opens the detail card, and cleared when a map tap closes it.
     */
    var isMarkerShow = false

    /**
     * Stays false until the first automatic zoom to 16, and the idle listener does nothing before
     * then.
     */
    var isChange = false
    /**
     * True for one second after a marker tap, so the camera move caused by the tap does not fetch
     * merchants again.
     */
    var isClick = false

    /** find View */
    private var flList: List<View>? = null
    /**
     * Avatar views in the same order as flList, so one index addresses a frame and its image.
     */
    private var ivList: List<ImageView>? = null

    override fun initVariableId() = 5

    /**
     * Handles intents delivered to an instance that is already running. Fresh launches go through
     * initData instead.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        processIntent(intent)
    }

    /**
     * Only a "notify" extra of "9" with a non-empty "data" string is acted on. That JSON is posted
     * as EVENT_PAY_AUTO on RxBus 500 ms later, through a Handler on the calling thread's looper.
     * Any other value, or a null intent, is ignored.
     */
    private fun processIntent(intent: Intent?) {
        if (intent != null) {
            when (intent.getStringExtra("notify")) {
                "9" ->{
                    val dataJson = intent.getStringExtra("data")
                    if (!StrUtil.isEmpty(dataJson)){
                        Handler().postDelayed({
                            RxBus.getDefault().post(BaseEvent(EventCode.EVENT_PAY_AUTO, dataJson))
                        }, 500)
                    }
                }
            }
        }
    }

    /**
     * Order matters: mapFragment must be set before checkPermissions, whose location callbacks
     * call getMapAsync on it.
     */
    override fun initData() {
        super.initData()

        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?

        checkPermissions(false)
        initGoogle()
        // The drawer is locked closed after it closes and unlocked while open, so a swipe cannot
        // open it. It opens only through openDrawer from mainIvSlide, which checks sign-in first.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

            }

            override fun onDrawerClosed(drawerView: View) {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

            }

            override fun onDrawerStateChanged(newState: Int) {

            }
        })

        registerReceiver()

        // Four avatar frames in display order, matching ivList index for index.
        flList = mutableListOf(
            findViewById<FrameLayout>(R.id.fl_one),
            findViewById<FrameLayout>(R.id.fl_two),
            findViewById<FrameLayout>(R.id.fl_three),
            findViewById<FrameLayout>(R.id.fl_forth)
        )

        ivList = mutableListOf(
            findViewById<CircleImageView>(R.id.iv_one),
            findViewById<CircleImageView>(R.id.iv_two),
            findViewById<CircleImageView>(R.id.iv_three),
            findViewById<CircleImageView>(R.id.iv_forth)
        )
        // A tapped push (FLAG_ACTIVITY_CLEAR_TOP) starts this screen anew rather than through onNewIntent
        processIntent(intent)
    }

    /**
     * Runs on every resume: it re-subscribes to the shared topic, and to the per-token topic when
     * signed in. The instance-id lookup only logs the token or the failure. The family list is
     * requested only when a token exists.
     */
    override fun onResume() {
        super.onResume()
        viewModel.queryDisposable()

        if (!StrUtil.isEmpty(DataManager.getInstance().token)) {
            val topic = "Jalnolio_Pib_${DataManager.getInstance().token}"
            LogUtils.d("TOKEN_TOPIC", topic)
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
        }
        FirebaseMessaging.getInstance().subscribeToTopic("Jalnolio_Pib")
        val instance = FirebaseInstanceId.getInstance()
        instance.instanceId
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.d("FirebaseInstanceId", "getInstanceId failed:" + task.exception)
                    return@OnCompleteListener
                }
                val token = task.result?.token
                Log.d("FirebaseInstanceId", "token= $token")
            })

        if (!StrUtil.isEmpty(DataManager.getInstance().token)) {
            viewModel.getUserFamily()
        }

    }

    /**
     * Every listener is throttled through setThrottleListener. Wallet and drawer send signed-out
     * users to SignInActivity instead.
     */
    override fun initClickEvent() {
        super.initClickEvent()
        binding.cvRenting.setThrottleListener {
            startActivity<RentingActivity>()
        }
        binding.mainIvWallet.setThrottleListener {
            if (StrUtil.isEmpty(DataManager.getInstance().token)) {
                startActivity<SignInActivity>()
            } else {
                startActivity<WalletActivity>()
            }
        }
        binding.ivLocation.setThrottleListener {
            checkPermissions(true)
        }
        binding.ivSearch.setThrottleListener {
            // Latitude and longitude may be null extras if no position is known yet.
            startActivity<BranchListActivity>(
                "lat" to currentLatLng?.latitude,
                "lng" to currentLatLng?.longitude
            )
        }
        binding.mainIvSlide.setThrottleListener {
            if (StrUtil.isEmpty(DataManager.getInstance().token)) {
                startActivity<SignInActivity>()
                return@setThrottleListener
            }
            binding.drawerLayout.openDrawer(binding.rlNavContent)
        }
        binding.ivHelp.setThrottleListener {
            startActivity<HelpCenterActivity>()
        }
        binding.ivBanner.setThrottleListener {
            startActivity<SubscriptionActivity>()
        }
        // Opens a mail intent only when the config holds an address; configUIEvent hides the icon
        // otherwise.
        binding.ilMenu.ivEmail.setThrottleListener {
            val mail = DataManager.getInstance().getConfig("email")
            if (!StrUtil.isEmpty(mail)) {
                email(mail)
            }
        }
    }

    /**
     * Each LiveData from the view model maps to one UI reaction. merchantListEvent is the only one
     * that touches the map.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.merchantListEvent.observe(this, Observer {
            refreshCluster(it)
        })
        viewModel.closeDrawer.observe(this, Observer {
            binding.drawerLayout.closeDrawer(binding.rlNavContent)
        })
        viewModel.creditPayEvent.observe(this, Observer {
            DialogAppUtils.getInstance().showCreditPay(this, it.deposit, bindAction = {
                startActivity<CardAddActivity>()
            }, payAction = {
                startActivity<DepositActivity>()
            })
        })
        viewModel.configUIEvent.observe(this, Observer {
            val mail = DataManager.getInstance().getConfig("email")
            binding.ilMenu.ivEmail.visibility = if (StrUtil.isEmpty(mail)) View.INVISIBLE else View.VISIBLE
        })
        viewModel.familyListEvent.observe(this, Observer {
            /** show up to four family avatars */
            flList?.forEach { it.isVisible(false) }
            // First hides all four frames, then shows frame i and loads avatar i for the first
            // four entries. Extra entries are skipped and a null list leaves all frames hidden.
            // For example, two entries show frames 0 and 1 and keep 2 and 3 hidden.
            it?.forEachIndexed { index, icon ->
                if (index < 4) {
                    flList?.get(index)?.isVisible(true)
                    ivList?.get(index)?.let {
                        Glide.with(this)
                            .asBitmap()
                            .dontAnimate()
                            .load(icon.icon)
                            .error(R.mipmap.ic_avatar)
                            .placeholder(R.mipmap.ic_avatar)
                            .into(it)
                    }
                }
            }
        })
    }

    /**
     * Ignored while the detail card is open, because a new render pass would clear clusterMap and
     * oldMarker behind the selected marker.
     */
    fun refreshCluster(data: List<MerchantInfo>) {
        if (binding.rlDetails.visibility == View.VISIBLE) return
        // Only true at the starting zoom of 10. After one second it animates to 16 over 1000 ms
        // and sets isChange, which switches on the idle-driven refetch.
        if (currentLevel <= 10f) {
            Observable.timer(1, TimeUnit.SECONDS).bindToLifecycle(lifecycleProvider).io2Main().subscribe {
                currentLevel = 16f
                try {
                    mMap?.animateCamera(CameraUpdateFactory.zoomTo(currentLevel), 1000, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                isChange = true
            }
        }
        // An empty list leaves the current markers in place. clusterList is cleared before the
        // items are replaced, so the renderer treats the coming pass as fresh and resets its
        // offsets and map.
        if (mClusterManager != null && data.isNotEmpty()) {
            binding.rlDetails.visibility = View.GONE
            clusterList.clear()
            mClusterManager?.clearItems()
            mClusterManager?.addItems(data)
            mClusterManager?.cluster()

            merchantList.clear()
            merchantList.addAll(data)
        }
    }

    /**
     * Permission granted: a one-shot location request runs if location services are on, otherwise
     * openGps runs with a fallback to defaultLocation. Permission refused: defaultLocation runs
     * directly.
     */
    private fun checkPermissions(isShow: Boolean) {
        val checkNext: (Permission) -> Unit = {
            if (AppUtil.isLocServiceEnable(this)) {
                LocationUtils.getInstance()
                    .initLocation(this@MainActivity, 1, object : LocationCallback {
                        override fun success(lat: Double, lng: Double) {
                            val latLng = LatLng(lat, lng)
                            currentLatLng = latLng
                            viewModel.getMerchantList(latLng)
                            // The first successful fix is what asks for the map. Later fixes only
                            // fetch merchants and move the camera.
                            if (isFirst) {
                                mapFragment?.getMapAsync(this@MainActivity)
                                isFirst = false
                            }
                            refreshLocationMap(latLng)
                            // The listener is removed after the first result, so each call yields
                            // at most one fix.
                            LocationUtils.getInstance().removeLocation()
                        }

                    })
            } else {
                openGps {
                    defaultLocation()
                }
            }
        }

        val checkCancel: (Permission) -> Unit = {
            defaultLocation()
        }
        requestPermission(
            checkNext,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            checkCancel,
            getString(R.string.Location_Permission_Tip)
        )
    }

    /**
     * Fallback used when permission is refused or location services are off. It saves fixed
     * coordinates through DataManager and follows the same fetch, map request and camera path as a
     * real fix, moving the camera again after 100 ms.
     */
    fun defaultLocation() {
        val latLng = LatLng(46.57, 7.28)
        DataManager.getInstance().saveLocation(latLng.latitude, latLng.longitude)
        currentLatLng = latLng
        viewModel.getMerchantList(latLng)
        if (isFirst) {
            mapFragment?.getMapAsync(this@MainActivity)
            isFirst = false
        }
        refreshLocationMap(latLng)

        Handler().postDelayed({
            refreshLocationMap(latLng)
        }, 100)
    }

    /**
     * clear() removes every drawn map object before the camera moves, unless the cluster manager
     * is drawing the markers.
     */
    fun refreshLocationMap(latLng: LatLng) {
        // Recorded even when the map is not ready, so onMapReady can centre on it later.
        currentLatLng = latLng
        mMap?.apply {
            if (mClusterManager == null) clear()
            moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, currentLevel))
        }
    }

    /**
     * The style is read from the classpath resource "assets/map_style.json". Any failure is
     * printed and the default style stays. Without location permission, the camera is only centred
     * on a known position. With permission, a known position is used directly, otherwise the last
     * fused location is looked up.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        mMap = googleMap
        if (googleMap == null) return

        mMap?.apply {
            //设置样式
            try {
                var inputStream =
                    this@MainActivity.javaClass.classLoader?.getResourceAsStream("assets/map_style.json")
                val json = CharStreams.toString(InputStreamReader(inputStream, "UTF-8"));

                setMapStyle(MapStyleOptions(json))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mClusterManager = ClusterManager<MerchantInfo>(this, googleMap)
        mClusterManager?.setAnimation(true)
        mClusterManager?.apply {
            // mMap is non-null here because a null map returned above.
            renderer = MerchantRenderer(this@MainActivity, mMap!!, this)

            // Returning false keeps the map's default tap handling, which moves the camera.
            // isClick keeps the resulting idle event from fetching merchants again.
            markerCollection?.setOnMarkerClickListener(GoogleMap.OnMarkerClickListener {
                isClick = true
                markerShow(it)
                false
            })
        }

        setMapReady()
        // check location permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            currentLatLng?.let { mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(it, currentLevel)) }
            return
        }
        val latLng = currentLatLng
        if (latLng != null) {
            mMap?.clear()
            mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, currentLevel))
        } else providerLocation()
    }

    /** 点击marker事件 */
    private fun markerShow(marker: Marker) {
        // Gives the previous selection its normal icon back, looked up by its position key. If the
        // tapped marker resolves to a merchant, it fills the detail card, binds the card and
        // navigate buttons, and shows the checked icon. oldMarker is updated even when no merchant
        // is found.
        oldMarker?.apply {
            // The renderer stored each item under the key of the position it gave the marker,
            // including any offset, so the marker position finds it.
            val info = clusterMap[LatLngUtils.getLatLngString(this.position)]
            if (info != null) {
                val isBu = info.isBusiness
                val cacheK = if (isBu) "normal_blue" else "normal_gray"
                try {
                    this.setIcon(BitmapDescriptorFactory.fromBitmap(bitmapMap[cacheK]))
                } catch (e: Exception) {
                }
            }
        }
        val info = clusterMap[LatLngUtils.getLatLngString(marker.position)]
        info?.apply {
            // marker click alert
            binding.rlDetails.visibility = View.VISIBLE
            isMarkerShow = true
            info.currentLatlng = currentLatLng
            viewModel.merchantObserver.set(info)
            binding.rlDetails.setOnClickListener {
                startActivity<BranchDetailActivity>("id" to id)
            }
            binding.tvNav.setOnClickListener {
                MapJumpUtil.jumpToGoogleMap(this@MainActivity, lat, lng)
            }
            var cacheK = if (isBusiness) "checked_blue" else "checked_gray"
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmapMap[cacheK]))
            Handler().postDelayed({ isClick = false }, 1000)
        }

        oldMarker = marker
    }

    private fun setMapReady() {
        // Does nothing until the cluster manager exists. The my-location layer is turned on only
        // when permission is granted. Padding is 16 dp on the left and 70 dp at top and bottom,
        // and the built-in buttons are hidden.
        if (mClusterManager != null) {
            isMapReady = true
            try {
                if (ContextCompat.checkSelfPermission(
                        this, Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    mMap?.isMyLocationEnabled = true
                }
                mMap?.apply {
                    setPadding(ConvertUtils.dp2px(16F), ConvertUtils.dp2px(70F), 0, ConvertUtils.dp2px(70F))
                    uiSettings.isMyLocationButtonEnabled = false
                    uiSettings.isCompassEnabled = false
                    uiSettings.isZoomControlsEnabled = false
                    uiSettings.isMapToolbarEnabled = false

                    setOnCameraIdleListener(mClusterManager)
                    setOnMarkerClickListener(mClusterManager)
                    // A tap on empty map deselects the previous marker and hides the detail card.
                    setOnMapClickListener {
                        oldMarker?.let {
                            val info = clusterMap[LatLngUtils.getLatLngString(it.position)]
                            if (info != null) {
                                val isBu = info.isBusiness
                                val cacheK = if (isBu) "normal_blue" else "normal_gray"
                                try {
                                    it.setIcon(BitmapDescriptorFactory.fromBitmap(bitmapMap[cacheK]))
                                } catch (e: Exception) {
                                }
                            }
                            oldMarker = null
                        }
                        if (binding.rlDetails.visibility == View.VISIBLE) {
                            binding.rlDetails.visibility = View.GONE
                            isMarkerShow = false
                        }
                    }
                    setOnCameraIdleListener {
                        // Skipped before the first automatic zoom, within one second of a marker
                        // tap, and while the card is open.
                        if (!isChange || isClick) return@setOnCameraIdleListener
                        if (binding.rlDetails.visibility == View.VISIBLE) return@setOnCameraIdleListener
                        var zoom = mMap?.cameraPosition?.zoom
                        LogUtils.d("CameraMove", "移动后$zoom")
                        zoom?.apply {
                            // A zoom change above 0.2 is ignored but still recorded. For example,
                            // going from 16 to 15 gives 1.0 and returns, while a pan that follows
                            // at 15 gives 0 and goes on.
                            val distance = abs(this - oldZoom)
                            LogUtils.d("CameraMove", "移动间距$distance")
                            oldZoom = this
                            if (distance > 0.2) return@setOnCameraIdleListener
                        }

                        val bounds = mMap?.projection?.visibleRegion?.latLngBounds
                        if (bounds != null) {
                            // The centre is compared with the previous passing idle centre, not
                            // with the last fetch. A move under 10 in
                            // LatLngUtils.getLatLngDistance units only updates moveLatLng.
                            if (moveLatLng != null &&
                                LatLngUtils.getLatLngDistance(moveLatLng, bounds.center) < 10
                            ) {
                                moveLatLng = bounds.center
                                return@setOnCameraIdleListener
                            }
                            viewModel.getMerchantList(bounds.center, false)
                            moveLatLng = bounds.center
                        }
                    }
                }
            } catch (e: java.lang.SecurityException) {
                e.printStackTrace()
            }
        }
    }

    private fun providerLocation() {
        // Uses the last cached fused location. A failed task or a null result changes nothing, and
        // a SecurityException is only logged.
        try {
            val locationProvider =
                LocationServices.getFusedLocationProviderClient(this)
            locationProvider.lastLocation.addOnCompleteListener(OnCompleteListener {
                if (it.isSuccessful) {
                    if (it.result != null) {
                        saveMyLocation(it.result!!)
                    }
                }
            })
        } catch (e: SecurityException) {
            Log.e("Exception: %s", e.message)
        }
    }

    private fun saveMyLocation(location: Location) {
        // Stores the location, then centres the map. It finishes map setup if setMapReady did not
        // run earlier.
        DataManager.getInstance().location = location
        try {
            val latLng = LatLng(location.latitude, location.longitude)
            refreshLocationMap(latLng)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!isMapReady) {
            setMapReady()
        }
    }

    /** GoogleMap相关 */
    private fun initGoogle() {
        // The client connects only when Play services report SUCCESS. Its connection callbacks
        // below do nothing.
        googleApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()
        val isAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this)
        if (isAvailable == ConnectionResult.SUCCESS) {
            googleApiClient?.connect()
        }
    }

    override fun onConnected(bundle: Bundle?) {

    }

    override fun onConnectionSuspended(cause: Int) {

    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    override fun onBackPressed() {
        // Two presses within 2000 ms finish the activity. With a toast at t=0, a press at 1500 ms
        // finishes, while one at 2500 ms shows the toast again and restarts the window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            toastShow(getString(R.string.HomePage_Alert_ClickBack))
            exitTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the view model's subscription, if any, when the activity is destroyed.
        viewModel.disposable?.let { it.dispose() }
    }

    /**
     * Inner class so it can share the activity's clusterList, clusterMap, bitmapMap and oldMarker.
     */
    inner class MerchantRenderer(
        context: Context,
        map: GoogleMap,
        clusterManager: ClusterManager<MerchantInfo>
    ) : DefaultClusterRenderer<MerchantInfo>(context, map, clusterManager) {

        /**
         * Number of offset positions handed out in the current pass; it resets when a new pass
         * starts.
         */
        private var angleInt = 0

        override fun shouldRenderAsCluster(cluster: Cluster<MerchantInfo>): Boolean {
            // A cluster's size is an Int and so never exceeds Int.MAX_VALUE. Every merchant is
            // therefore drawn as its own marker.
            return cluster?.size!! > Int.MAX_VALUE
        }

        override fun onBeforeClusterItemRendered(
            item: MerchantInfo,
            markerOptions: MarkerOptions
        ) {
            super.onBeforeClusterItemRendered(item, markerOptions)
            // An empty clusterList marks the first item after refreshCluster, so offsets, the key
            // map and the selection start over.
            if (clusterList.isEmpty()) {
                angleInt = 0
                clusterMap.clear()
                oldMarker = null
            }

            var newK = LatLngUtils.getLatLngString(item.lat, item.lng)
            var latLng = LatLng(item.lat, item.lng)
            // A second merchant at an already-used key gets a nudged position. That position is
            // stored in changeLatlng and becomes its key.
            if (clusterList.isNotEmpty() && clusterList.contains(newK)) {
                latLng = getMarkerOffsetLatLng(item.lat, item.lng)
                newK = LatLngUtils.getLatLngString(latLng.latitude, latLng.longitude)
                item.changeLatlng = latLng
            }
            markerOptions.position(latLng)

            clusterList.add(newK)
            clusterMap[newK] = item

            // Each icon is decoded once per activity and reused for every later marker.
            if (bitmapMap["normal_blue"] == null) {
                var bitmap = BitmapFactory.decodeResource(this@MainActivity.resources, R.mipmap.ic_map_mark)
                bitmapMap["normal_blue"] = bitmap
            }
            if (bitmapMap["checked_blue"] == null) {
                var bitmap =
                    BitmapFactory.decodeResource(this@MainActivity.resources, R.mipmap.ic_map_mark_select)
                bitmapMap["checked_blue"] = bitmap
            }
            if (bitmapMap["normal_gray"] == null) {
                var bitmap = BitmapFactory.decodeResource(this@MainActivity.resources, R.mipmap.ic_map_logo_gray)
                bitmapMap["normal_gray"] = bitmap
            }
            if (bitmapMap["checked_gray"] == null) {
                var bitmap = BitmapFactory.decodeResource(this@MainActivity.resources, R.mipmap.ic_map_logo_gray_select)
                bitmapMap["checked_gray"] = bitmap
            }

            var distanceStr = LatLngUtils.getDistanceStr(
                DataManager.getInstance().locationInfo?.latitude ?: 0.0,
                DataManager.getInstance().locationInfo?.longitude ?: 0.0,
                item.lat,
                item.lng
            )
            val isBu = item.isBusiness
            // Business merchants get the blue icon, and the rest get the gray one.
            val cacheK = if (isBu) "normal_blue" else "normal_gray"
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmapMap[cacheK]))

        }

        /**
         * cos and sin take radians, so each step turns 12 radians and the pattern repeats every 30
         * calls, on a 0.0008-degree radius. For example, the first call (angleInt 1) gives about
         * +0.000675 latitude and -0.000429 longitude.
         */
        @Synchronized
        private fun getMarkerOffsetLatLng(lat: Double, lng: Double): LatLng {
            angleInt++
            var latAngle = cos((angleInt % 30) * 12.toDouble()) * 0.0008
            var lngAngle = sin((angleInt % 30) * 12.toDouble()) * 0.0008
            return LatLng(lat + latAngle, lng + lngAngle)
        }

    }
}
