package rajawali.framework;

public final class R {
	public static final class raw {
		public static final int blur_fragment_shader = 2131034112;
		public static final int copy_fragment_shader = 2131034113;
		public static final int fog_fragment_shader = 2131034114;
		public static final int grey_scale_fragment_shader = 2131034115;
		public static final int minimal_vertex_shader = 2131034116;
		public static final int sepia_fragment_shader = 2131034117;
	}
}
