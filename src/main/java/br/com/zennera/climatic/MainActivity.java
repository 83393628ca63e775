/*
 * Hosts one fragment at a time in R.id.container. It starts with the city list, and after that
 * shows whichever of list or map the bottom navigation bar picks. Each pick builds a fresh
 * fragment, so nothing from the previous list or map is kept.
 */
package br.com.zennera.climatic;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import br.com.zennera.climatic.ui.home.HomeFragment;
import br.com.zennera.climatic.ui.map.MapFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The start: the list of cities, and the map, switched by the bottom navigation bar.
 */
public class MainActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		BottomNavigationView navView = findViewById(R.id.nav_view);
		// Any item other than the map item shows the list. Returning true tells the bar to mark
		// the tapped item as selected.
		navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
			@Override
			public boolean onNavigationItemSelected(@NonNull MenuItem item) {
				show(item.getItemId() == R.id.navigation_map ? new MapFragment() : new HomeFragment());
				return true;
			}
		});
		// This runs only on a fresh start. After a recreation the fragment manager restores the
		// fragment already shown, and replacing it here would throw that restored state away.
		if (savedInstanceState == null)
			show(new HomeFragment());
	}

	/**
	 * The replace drops whatever the container held. The commit runs later on the main thread,
	 * which is why the tests idle the main looper after each switch.
	 */
	private void show(Fragment fragment) {
		getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
	}
}
