/*
 * Builds a sign-in request with a fresh 2048-bit RSA key pair, renders it through Android's XML
 * serializer, and parses it back with the JDK DOM parser, as a server would. The test checks the
 * root tag and PhoneVersion, the Login element's user id and public key, and that the private key
 * decrypts EncryptedPassword to the typed password. It also checks that the same document carries
 * exactly one GetProfile and one GetAuthTokens section.
 */
package com.sylatix.labs.qkr.api.request;

import static org.junit.Assert.assertEquals;

import android.util.Base64;
import android.util.Xml;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** A sign-in written as XML is read back by a server holding the private key. */
@RunWith(RobolectricTestRunner.class)
public class LoginRequestTest {

    @Test
    public void serverReadsLoginAndDecryptsPassword() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        // The public key goes in as Base64 of its encoded form without line breaks, and the Login
        // element must echo exactly this string.
        String publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);

        RequestInfo info = new RequestInfo("com.example.app", "2.1", "qkr", "android_9", 45, "device-1", "android", "en", false);
        LoginRequest request = new LoginRequest(info, null, true);
        request.setUsername("ann@example.com");
        request.setPassword("s3cret!");
        request.setPublicKey(publicKey);
        String xml = request.getXml(Xml.newSerializer());

        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        Element root = doc.getDocumentElement();
        assertEquals("MasterCardServicesRequest", root.getTagName());
        // PhoneVersion joins the platform, the package name with dots turned to underscores, the
        // version string and the number 45 from the info, each separated by a dot.
        assertEquals("android.com_example_app.2.1.45", root.getAttribute("PhoneVersion"));

        Element login = (Element) root.getElementsByTagName("Login").item(0);
        assertEquals("ann@example.com", login.getAttribute("ExtUserId"));
        assertEquals(publicKey, login.getAttribute("PublicKey"));
        // Decryption uses RSA with PKCS#1 v1.5 padding, so the password opens only if it was
        // encrypted with that padding. Its attribute must also decode with the standard JDK Base64
        // decoder.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        byte[] plain = cipher.doFinal(java.util.Base64.getDecoder().decode(login.getAttribute("EncryptedPassword")));
        assertEquals("s3cret!", new String(plain, StandardCharsets.UTF_8));

        assertEquals(1, root.getElementsByTagName("GetProfile").getLength());
        assertEquals(1, root.getElementsByTagName("GetAuthTokens").getLength());
    }
}
