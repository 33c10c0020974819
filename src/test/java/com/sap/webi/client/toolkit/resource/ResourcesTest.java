package com.sap.webi.client.toolkit.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sap.webi.client.toolkit.resource.message.CommonMessages;
import com.sap.webi.client.toolkit.resource.message.MessageFactory;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.junit.Test;

public class ResourcesTest {

    @Test
    public void configurationKeysReadBackTyped() {
        BaseConfiguration.loadConfiguration();
        assertTrue(BaseConfiguration.getBoolean(BaseConfiguration.UI_FORCE_ORIENTATION, false));
        assertEquals("ar_EG", BaseConfiguration.getSystemProperty(BaseConfiguration.UI_FORCE_ORIENTATION_LOCALE));
        assertEquals(1.5f, BaseConfiguration.getFloat("test.zoom"), 0f);
        assertEquals(Integer.valueOf(12), BaseConfiguration.getInt("test.pages", 0));
        assertEquals(Integer.valueOf(7), BaseConfiguration.getInt("test.zoom", 7));
        assertEquals(new Color(0x3366FF), BaseConfiguration.getColor("test.color"));
        assertFalse(BaseConfiguration.isConfiguredKey("test.none"));
    }

    @Test
    public void colourAndFontBundles() {
        Color caption = ColorBundle.getActiveCaptionAlpha(90);
        assertEquals(90, caption.getAlpha());
        assertSame(caption, ColorBundle.getActiveCaptionAlpha(90));
        Font font = FontBundle.getDefaultFont();
        assertEquals(font.getSize() * 13 / 11, FontBundle.getDefaultFont13Bold().getSize());
        assertTrue(FontBundle.getDefaultFont13Bold().isBold());
        assertFalse(FontBundle.isSymbolFont(font));
    }

    @Test
    public void localesAndMessages() {
        assertEquals(Locale.CANADA_FRENCH, LocaleBundle.getLocale("fr_CA"));
        assertTrue(Arrays.asList(LocaleBundle.getContentLocales()).contains("fr_CA"));

        CommonMessages messages = (CommonMessages) MessageFactory.create(CommonMessages.class);
        assertEquals("gui_OK", messages.getFromString("gui_OK").key);
        assertNull(messages.getFromString("gui_NONE"));
    }

    @Test
    public void imageFactoryInjectsImagesBesideTheClass() throws Exception {
        Images images = (Images) ImageFactory.create(this, Images.class);
        assertEquals(3, images.logo.getIconWidth());
        assertEquals(5, new ImageIcon(images.flag).getIconHeight());
        Streams streams = (Streams) ImageFactory.create(Streams.class);
        assertEquals(2, ImageIO.read(streams.logo).getHeight());
    }

    class Images {
        Icon logo;
        Image flag;
    }

    static class Streams {
        InputStream logo;
    }
}
