package com.sap.webi.client.toolkit.resource;

import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.exception.WIExceptionFactory;
import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.resource.images.ImageType;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Image manager : manage image loading and injection into fields.
 *
 */
public class ImageFactory extends ResourceFactory {

	private static ImageFactory instance;

	/**
	 * Image suffixes.
	 *
	 */
	public static final String PNG = ".png"; //$NON-NLS-1$
	public static final String GIF = ".gif"; //$NON-NLS-1$

	public static final String ANNOTATION_GIF = "gif"; //$NON-NLS-1$

	private ImageFactory() {
	}

	/**
	 * Create an object using given class
	 *
	 * @param classToCreate
	 *            the class to create
	 * @return the create object
	 * @throws WIException
	 */
	public synchronized static Object create(Class<?> classToCreate) throws WIException {
		return create(null, classToCreate);
	}

	/**
	 * Create an object by reflection using the given class.
	 *
	 * @param outter
	 *            the outter class
	 * @param classToCreate
	 *            the class of the object to create
	 * @return the created object
	 * @throws WIException
	 */
	public synchronized static Object create(Object outter, Class<?> classToCreate) throws WIException {
		// Lazy creation is guarded by the synchronized static methods.
		if (instance == null) {
			instance = new ImageFactory();
		}
		return instance.createImpl(outter, classToCreate);
	}

	/**
	 * Do the injection of resources contained in this bean.
	 *
	 * @param providerObject
	 *            the object that contains the resources to inject.
	 * @throws WIException
	 */
	@Override
	protected void injectResource(Field field, Class<?> clazz, Object providerObject) throws WIException {
		try {
			// PNG is the default extension. The first ImageType annotation replaces it, and its
			// value is appended to the field name as-is, so it needs the leading dot.
			String imageExtension = PNG;
			Annotation[] ans = field.getDeclaredAnnotations();
			if ((ans != null) && (ans.length > 0)) {
				for (Annotation an : ans) {
					if (an.annotationType().equals(ImageType.class)) {
						imageExtension = ((ImageType) an).value();
						break;
					}
				}
			}
			// The type test uses equals, so only fields declared exactly as Icon, InputStream or
			// Image are injected. Other field types are left untouched.
			if (field.getType().equals(Icon.class)) {
				if (!field.isAccessible()) {
					field.setAccessible(true);
				}
				Icon img = getImageIcon(imageExtension, clazz, field.getName());
				if (img == null) {
					WILogger.error(this, "Resource injection error class=", clazz.getName(), "member", field.getName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				field.set(providerObject, img);
			}
			else if (field.getType().equals(InputStream.class)) {
				if (!field.isAccessible()) {
					field.setAccessible(true);
				}
				// Streams are not cached. Each injection opens a new stream, which the provider
				// object then holds.
				InputStream in = getInputStream(imageExtension, clazz, field.getName());
				if (in == null) {
					WILogger.error(this, "Resource injection error: class=", clazz.getName(), "Member:", field.getName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					// Only InputStream fields fail on a missing file. Icon and Image fields
					// receive the rendered placeholder instead.
					throw WIExceptionFactory.create("Resource injection exception, image not found:" + field.getName()); //$NON-NLS-1$
				}
				field.set(providerObject, in);
			}
			else if (field.getType().equals(Image.class)) {
				if (!field.isAccessible()) {
					field.setAccessible(true);
				}
				Image image = getBufferedImage(imageExtension, clazz, field.getName());
				if (image == null) {
					WILogger.error(this, "Resource injection error class=", clazz.getName(), "member", field.getName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				field.set(providerObject, image);
			}
		}
		catch (IllegalAccessException e) {
			WILogger.error(this, "Resource injection error: class=", clazz.getName(), "Member:", field.getName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			throw WIExceptionFactory.create(e);
		}
	}

	/**
	 * Builds the cache key from the package name and the file name, or the bare file name in the
	 * default package. Two classes in one package with the same field name and extension share one
	 * cache entry.
	 */
	private String getKey(Class<?> clazz, String name) {
		StringBuffer key = new StringBuffer();
		Package p = clazz.getPackage();
		if (p != null) {
			key.append(p.getName()).append("."); //$NON-NLS-1$
		}
		key.append(name);
		return key.toString();
	}

	/**
	 * Get a buffered image.
	 *
	 * @param imageExtension
	 * @param clazz
	 *            the class asking for the resource
	 * @param name
	 *            the name of the resource. It is the name of the field.
	 * @return the image
	 */
	private Image getBufferedImage(String imageExtension, Class<?> clazz, String name) {
		// The "#image" and "#icon" suffixes keep the Image and the Icon built from the same file
		// as separate entries in the shared imageMap, so neither lookup casts the other's type.
		// For example, field logo with ".png" in package a.b gives "a.b.logo.png#image".
		String k = getKey(clazz, name + imageExtension) + "#image"; //$NON-NLS-1$
		Image ref = (Image) imageMap.get(k);
		if (ref != null) {
			return ref;
		}

		Image image = null;
		byte[] b = loadImage(imageExtension, clazz, name);
		if (b == null) {
			// The placeholder is cached like a real image, so a missing file is not looked up
			// again for this key.
			image = getErrorImage(name).getImage();
		}
		else {
			image = Toolkit.getDefaultToolkit().createImage(b);
		}
		imageMap.put(k, image);
		return image;
	}

	private final Map<String, Object> imageMap = new HashMap<String, Object>(30);

	/**
	 * Get an Icon object.
	 *
	 * @param imageExtension
	 * @param clazz
	 *            the class asking for the resource
	 * @param name
	 *            the name of the resource. It is the name of the field.
	 * @return the Icon
	 */
	private Icon getImageIcon(String imageExtension, Class<?> clazz, String name) {
		String k = getKey(clazz, name + imageExtension) + "#icon"; //$NON-NLS-1$
		Icon ref = (Icon) imageMap.get(k);
		if (ref != null) {
			return ref;
		}

		Icon icon = null;
		byte[] b = loadImage(imageExtension, clazz, name);
		if (b == null) {
			icon = getErrorImage(name);
		}
		else {
			icon = new ImageIcon(b);
		}
		imageMap.put(k, icon);
		return icon;
	}

	/**
	 * Load the resource.
	 *
	 * @param clazz
	 *            the class asking for the resource
	 * @param name
	 *            the name of the resource.
	 */
	private InputStream getInputStream(String ext, Class<?> clazz, String name) {
		// The lookup is relative to the package of clazz unless the name starts with "/", so the
		// file sits beside the class and is named after the field.
		InputStream in = clazz.getResourceAsStream(name + ext);
		if (in == null) {
			WILogger.error(this, "Load resource:", name + ext, "failed"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		if (in == null) {
			WILogger.error(this, "Resource stream image", name + ext, "failed"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return in;
	}

	/**
	 * Load a resource.
	 *
	 * @param clazz
	 *            the class asking for the resource
	 * @param name
	 *            the name of the resource.
	 */
	private byte[] loadImage(String imageExtension, Class<?> clazz, String name) {
		InputStream is = getInputStream(imageExtension, clazz, name);
		if (is == null) {
			WILogger.warn(this, "Cannot load resource ", name);//$NON-NLS-1$
			return null;
		}

		byte[] buffer = null;
		try {
			BufferedInputStream in = new BufferedInputStream(is);
			ByteArrayOutputStream out = new ByteArrayOutputStream(1024);
			buffer = new byte[1024];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			in.close();
			out.flush();
			buffer = out.toByteArray();
			// An empty resource is treated as missing, so the caller falls back to the
			// placeholder.
			if (buffer.length == 0) {
				WILogger.error(this, name, "is zero-length."); //$NON-NLS-1$
				return null;
			}
		}
		catch (IOException ioe) {
			WILogger.error(this, ioe, "Error trying to load image ", name); //$NON-NLS-1$
			return null;
		}
		return buffer;
	}

	/**
	 * A single label is reused for every placeholder. Only its text changes between calls.
	 */
	private JLabel _errorLabel;

	protected ImageIcon getErrorImage(String name) {
		if (_errorLabel == null) {
			_errorLabel = new JLabel();
			_errorLabel.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, 14)); //$NON-NLS-1$
			_errorLabel.setOpaque(true);
			_errorLabel.setBackground(Color.RED);
			_errorLabel.setBorder(BorderFactory.createLineBorder(Color.YELLOW, 3));
		}
		_errorLabel.setText(name);
		Dimension size = _errorLabel.getPreferredSize();
		// A label that has never been laid out has zero size and would paint nothing, so it is
		// sized to its preferred size first.
		_errorLabel.setSize(size);
		BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.createGraphics();
		_errorLabel.paint(g);
		g.dispose();

		ImageIcon icon = new ImageIcon(image);
		return icon;
	}
}
