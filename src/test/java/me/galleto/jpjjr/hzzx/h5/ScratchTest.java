package me.galleto.jpjjr.hzzx.h5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void scratch() throws Exception {
        for (ShadowLog.LogItem i : ShadowLog.getLogs()) if (i.msg.contains("H5") || i.tag.equals("wulin")) System.out.println("LOG " + i.tag + " " + i.msg + " " + i.throwable);
        try { new java.net.Socket("127.0.0.1", 18086).close(); System.out.println("CONNECT OK"); } catch (Exception e) { System.out.println("CONNECT " + e); }
        System.out.println(H5Test.fetch("http://127.0.0.1:18086/#/x"));
    }
}
