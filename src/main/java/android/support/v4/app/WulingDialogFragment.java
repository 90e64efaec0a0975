package android.support.v4.app;

/** The app's base for its dialog fragments, kept in the support package. */
public class WulingDialogFragment extends DialogFragment {
}
