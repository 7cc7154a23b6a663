package su.j2e.af.base;

/**
 * Fragment role. Default implementation is {@link AbsBaseFragment}.
 */
public interface BaseFragment extends BaseView {
}
