package viewinflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;

/**
 * Joins androidx.appcompat.app.AppCompatActivity: p is getDelegate, r is onSupportNavigateUp and
 * n is getSupportFragmentManager. A subclass that overrides p or r changes what the library calls.
 */
public class d_2 extends AppCompatActivity {

    public d_2() {
        super();
    }

    public d_2(int contentLayoutId) {
        super(contentLayoutId);
    }

    public AppCompatDelegate p() {
        return super.getDelegate();
    }

    @Override
    public AppCompatDelegate getDelegate() {
        return p();
    }

    public boolean r() {
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return r();
    }

    public FragmentManager n() {
        return getSupportFragmentManager();
    }
}
