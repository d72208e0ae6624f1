package cn.garratia.ework;

/**
 * Manifest constants for the AndroidManifest.xml file.
 */
public final class Manifest {

	public static final class permission {
		/**
		 * Full permission name string; it must match the name declared in the manifest.
		 */
		public static final String JPUSH_MESSAGE = "cn.ebuild.ework.permission.JPUSH_MESSAGE";
	}
}
