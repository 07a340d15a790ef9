/*
 * Packs one deferred SDK call into a Runnable: the constructor stores a case number and three
 * untyped values, and run() casts them to the parameter types of the chosen branch and makes that
 * single call. Nothing is checked when the object is built, so a value of the wrong type only
 * fails with a cast exception when run() executes. Most branches pass the three values to a static
 * method in the order target, firstArg, secondArg. The Facebook login and ExoPlayer branches
 * instead call members on the target inside run blocks. Each case number outside 0 to 28 runs the
 * last branch.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.applovin.impl.adview.a_2
import com.applovin.sdk.AppLovinPostbackListener
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.E0
import com.inmobi.media.Lb
import com.inmobi.media.N7
import com.inmobi.media.Qb
import com.inmobi.media.T7
import com.inmobi.media.V1
import com.inmobi.media.b2
import com.inmobi.media.ea
import com.inmobi.media.h6
import com.inmobi.media.hd
import com.inmobi.media.rc
import com.inmobi.media.uc
import com.inmobi.media.w5
import com.inmobi.media.ya
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.ironsource.a5
import com.ironsource.an
import com.ironsource.cl
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mj
import com.ironsource.n4
import com.ironsource.`n4$c`
import com.ironsource.pj
import com.ironsource.qg
import com.ironsource.ql
import com.ironsource.t6
import com.ironsource.`t6$a`
import com.ironsource.u5
import com.ironsource.z6
import com.ironsource.zk
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.AssetDownloader
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.DefaultAdLoader
import com.vungle.ads.internal.load.`DefaultAdLoader$fetchAdMetadata$1`
import com.vungle.ads.internal.model.Placement
import com.vungle.ads.internal.network.Response

import org.json.JSONObject

/** Runs one of several deferred SDK calls, chosen by [caseId]. */
class SwitchRunnable(
    val caseId: Int,
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?
) : Runnable {

    override fun run() {
        // The case number alone picks the call; for example caseId 17 calls a5.b with the target
        // as a5, firstArg as the listener and secondArg as the impression data.
        when (caseId) {
            0 -> E0.a(
                (target as E0),
                (firstArg as Function0<*>),
                (secondArg as Function1<*, *>)
            )
            // Here the target is a String rather than an instance, and the generic cast of
            // firstArg is unchecked, so only its being a Map is verified at this point.
            1 -> Lb.c(
                (target as String),
                (firstArg as Map<String, String>),
                (secondArg as Qb)
            )
            2 -> N7.a(
                (target as N7),
                (firstArg as T7),
                (secondArg as ViewGroup)
            )
            // The target is cast to V1 while firstArg supplies the b2 instance, so these two
            // values do not follow the usual instance-first order.
            3 -> b2.a(
                (target as V1),
                (firstArg as b2),
                (secondArg as Handler)
            )
            4 -> ea.a(
                (target as ea),
                (firstArg as h6),
                (secondArg as JSONObject)
            )
            // The target holds the WebAssetCacheConfig while firstArg is the hd instance, with a
            // Context last.
            5 -> hd.a(
                (target as AdConfig.WebAssetCacheConfig),
                (firstArg as hd),
                (secondArg as Context)
            )
            6 -> rc.a(
                (target as E0),
                (firstArg as rc),
                (secondArg as InMobiAdRequestStatus)
            )
            // secondArg may be null, as the nullable Error cast allows, but a null firstArg fails
            // its cast.
            7 -> uc.b(
                (target as InMobiUnifiedIdInterface),
                (firstArg as JSONObject),
                (secondArg as Error?)
            )
            8 -> w5.a(
                (target as w5),
                (firstArg as ya),
                (secondArg as Context)
            )
            9 -> a_2.n(
                (target as a_2),
                (firstArg as String),
                (secondArg as String)
            )
            10 -> com.applovin.impl.sdk.network.b.f(
                (target as com.applovin.impl.sdk.network.b),
                (firstArg as com.applovin.impl.sdk.network.d),
                (secondArg as AppLovinPostbackListener)
            )
            // m runs first, and u then receives the request with the bundle and a null error. If m
            // or that u call throws FacebookException, u is called again with a null bundle and
            // the exception.
            11 -> (target as CustomTabLoginMethodHandler).run {
                try {
                    m((firstArg as LoginClient.Request), (secondArg as Bundle))
                    u((firstArg as LoginClient.Request), (secondArg as Bundle), null)
                } catch (ex: FacebookException) {
                    u((firstArg as LoginClient.Request), null, ex)
                }
            }
            // The FacebookServiceException clause must stay above the FacebookException clause. It
            // is a subclass, so the general clause would otherwise handle it.
            12 -> (target as NativeAppLoginMethodHandler).run {
                try {
                    m((firstArg as LoginClient.Request), (secondArg as Bundle))
                    v((firstArg as LoginClient.Request), (secondArg as Bundle))
                } catch (ex: FacebookServiceException) {
                    // The service exception's c value supplies its f field, the result of c() and
                    // the string form of its own c. All three are passed to u with the request.
                    val requestError = ex.c
                    u((firstArg as LoginClient.Request), requestError.f, requestError.c(), requestError.c.toString())
                } catch (ex: FacebookException) {
                    // Other Facebook exceptions pass only the message, with null in the two
                    // remaining slots.
                    u((firstArg as LoginClient.Request), null, ex.message, null)
                }
            }
            13 -> (target as AudioRendererEventListener.EventDispatcher).run {
                Util.a
                // b is the dispatcher's own field, called with the format and the decoder reuse
                // evaluation; case 16 does the same for the video dispatcher through e.
                b.l(
                    (firstArg as Format),
                    (secondArg as DecoderReuseEvaluation)
                )
            }
            // The dispatcher's a and b fields go first, followed by the exception; case 15 follows
            // the same pattern with MediaLoadData.
            14 -> (target as DrmSessionEventListener.EventDispatcher).run {
                (firstArg as DrmSessionEventListener).C(
                    a,
                    b,
                    (secondArg as Exception)
                )
            }
            15 -> (target as MediaSourceEventListener.EventDispatcher).run {
                (firstArg as MediaSourceEventListener).p(
                    a,
                    b,
                    (secondArg as MediaLoadData)
                )
            }
            16 -> (target as VideoRendererEventListener.EventDispatcher).run {
                Util.a
                b.e(
                    (firstArg as Format),
                    (secondArg as DecoderReuseEvaluation)
                )
            }
            17 -> a5.b(
                (target as a5),
                (firstArg as ImpressionDataListener),
                (secondArg as ImpressionData)
            )
            18 -> an.P(
                (target as an),
                (firstArg as AdapterNativeAdData),
                (secondArg as AdapterNativeAdViewBinder)
            )
            19 -> cl.y(
                (target as cl),
                (firstArg as Activity),
                (secondArg as String)
            )

            // The static b of n4$c takes the outer n4 as its first argument.
            20 -> `n4$c`.b(
                (target as n4),
                (firstArg as String),
                (secondArg as n4.d)
            )
            21 -> pj.d(
                (target as InitRequest),
                (firstArg as Context),
                (secondArg as InitListener)
            )
            22 -> ql.d(
                (target as Context),
                (firstArg as LevelPlayInitRequest),
                (secondArg as LevelPlayInitListener)
            )
            // Both views may be null, as the nullable casts allow.
            23 -> `t6$a`.h(
                (target as t6),
                (firstArg as View?),
                (secondArg as View?)
            )
            24 -> u5.J(
                (target as u5),
                (firstArg as View),
                (secondArg as FrameLayout.LayoutParams)
            )
            25-> z6.b(
                (target as z6),
                (firstArg as mj),
                (secondArg as qg)
            )
            26 -> zk.p(
                (target as zk),
                (firstArg as LevelPlayAdInfo),
                (secondArg as LevelPlayAdError)
            )
            27-> AssetDownloader.a(
                (target as AssetDownloader),
                (firstArg as DownloadRequest),
                (secondArg as AssetDownloadListener)
            )
            // Case 28 and the last branch reach the same class. This one passes a Throwable before
            // the Placement, and the last branch passes the Placement before a Response.
            28 -> `DefaultAdLoader$fetchAdMetadata$1`.a(
                (target as DefaultAdLoader),
                (firstArg as Throwable),
                (secondArg as Placement)
            )
            else -> `DefaultAdLoader$fetchAdMetadata$1`.b(
                (target as DefaultAdLoader),
                (firstArg as Placement),
                (secondArg as Response)
            )
        }
    }
}
