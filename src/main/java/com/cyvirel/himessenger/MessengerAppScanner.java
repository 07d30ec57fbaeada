/*
 * Finds which names in a fixed set of package names are installed, on a new background thread, and
 * hands the matches to a callback on the thread whose Looper the scanner's Handler is bound to.
 * Each match becomes an AppInfo built by fromPackage with a click count of 0, listed in the
 * array's order. Every call starts a fresh thread with no way to cancel it, and the callback is
 * held until it has run.
 */
package com.cyvirel.himessenger;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public class MessengerAppScanner implements AppScanner {

    /**
     * The order here sets the order of the scan result, and a name listed twice would be reported
     * twice. Names are matched exactly against installed package names.
     */
    private static final String[] MESSENGER_PACKAGES = new String[]{
            "com.google.android.apps.fireball",
            "im.allo",
            "com.google.android.apps.tachyon",
            "om.glidetalk.glideapp",
            "com.android.mms",
            "com.android.email",
            "com.android.sms",
            "com.sec.chaton",
            "com.google.android.gm",
            "com.jb.gosms",
            "com.jb.gosms.aemoji",
            "com.jb.gosmspro.theme.go",
            "com.jb.gosms.plugin.gochat",
            "com.google.android.talk",
            "com.facebook.katana",
            "com.facebook.orca",
            "com.google.android.apps.messaging",
            "com.whatsapp",
            "com.aleskovacic.messenger",
            "org.telegram.messenger",
            "com.snapchat.android",
            "com.woow.talk",
            "com.bsb.hike",
            "com.imo.android.imoim",
            "com.kakao.talk",
            "jp.naver.line.android",
            "com.yahoo.mobile.client.android.im",
            "com.nimbuzz",
            "kik.android",
            "com.instanza.baba",
            "com.sgiggle.production",
            "com.icq.mobile.client",
            "ru.mail",
            "org.telegram.messenger.erick",
            "com.bbm",
            "com.skype.raider",
            "com.viber.voip",
            "com.tencent.mm",
            "com.igg.android.linkmessenger",
            "com.calea.echo",
            "org.thoughtcrime.securesms",
            "com.truecaller.messenger",
            "ironroad.vms",
            "org.telegram.plus",
            "com.xiaomi.channel",
            "org.kontalk",
            "com.gmessenger.gmessenger",
            "com.invi.android",
            "org.getgemsmessenger.app",
            "com.halici.pyramid",
            "com.smartvia.match_chn",
            "ms.blabber.messenger",
            "de.shapeservices.impluslite",
            "com.clipdis.clipdisformessenger",
            "com.vapc.squre",
            "com.upwork.android",
            "dev.de.dpag.simsme",
            "com.path.paperboy",
            "im.fsn.messenger",
            "com.ansa.messenger",
            "com.reelmessenger",
            "com.turkcell.bip",
            "kr.co.tictocplus",
            "com.learnanything.classmessenger",
            "com.keechat.client",
            "com.appredeem.smugchat",
            "ch.threema.app",
            "com.invi.messenger",
            "com.viettel.mocha.app",
            "com.vipole.client",
            "com.zohib.android",
            "org.apache.android.xmpp",
            "com.me.xapp.product.xface",
            "com.hipchat",
            "com.getflow.chat",
            "com.fourtalk.im",
            "com.abewy.android.apps.klyph.messenger",
            "com.liquable.nemo",
            "sg.bigo",
            "lifeisbetteron.com",
            "com.jott.android.jottmessenger",
            "com.unearby.sayhi",
            "com.myyearbook.m",
            "com.jnj.mocospace.android",
            "net.lovoo.android",
            "com.badoo.mobile",
            "com.voyager.babble",
            "im.dasher",
            "com.gowiper.android",
            "com.moez.QKSMS",
            "com.hejjo.app",
            "com.omtech.uandme",
            "com.cyberlink.U",
            "ru.st1ng.vk",
            "com.chikka.gero",
            "com.textmeinc.textme",
            "free.text.sms",
            "com.mplusapp",
            "com.palringo.android",
            "co.inbox.messenger",
            "com.glidetalk.glideapp",
            "com.rounds.android",
            "com.catfiz",
            "air.com.bilye.b_messenger_lite",
            "com.voxofon",
            "com.oovoo",
            "com.tuenti.messenger",
            "com.litebig.messenger",
            "mic.messenger.im",
            "com.rokoroku.lolmessengerv2",
            "com.azarlive.android",
            "com.beetalk",
            "com.minus.android",
            "com.chopchat.mobile",
            "com.tencent.mobileqqi",
            "com.alibaba.android.rimet",
            "com.hellochat.android",
            "com.tencent.tim",
    };
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the scanner, so
     * the scanner must be created on the main thread for the callback to run there; constructing
     * it on a thread without a Looper throws.
     */
    private Handler mainHandler = new Handler();

    /**
     * Asks the package manager for the package's info with no extra flags; a missing package
     * throws NameNotFoundException, which is caught, printed as a stack trace and turned into
     * false.
     */
    private static boolean isInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    // Checks the known messenger packages on a background thread and reports the installed ones on the main thread.
    public void scanInstalledApps(Context context, final ScanCallback callback) {
        // The weak reference holds the application context, so the worker thread never keeps an
        // activity alive, and get() does not return null while the process runs.
        final WeakReference<Context> contextRef = new WeakReference<Context>(context.getApplicationContext());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Filled only on the worker thread, which does not touch it after posting, so no
                // other code writes to the list the callback receives.
                final LinkedList<AppInfo> installedApps = new LinkedList<AppInfo>();
                for (String packageName : MESSENGER_PACKAGES) {
                    // Each installed package is looked up twice, once here and again inside
                    // fromPackage.
                    if (isInstalled(contextRef.get(), packageName)) {
                        AppInfo app = AppInfo.fromPackage(contextRef.get(), packageName);
                        installedApps.add(app);
                    }
                }
                // Posting moves delivery onto the Handler's thread only after the whole list is
                // built. Example: if just two listed packages are installed, the callback gets a
                // two-item list in array order.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAppsScanned(installedApps);
                    }
                });
            }
        }).start();
    }
}
