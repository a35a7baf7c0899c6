// SettingsFragment.b0 (onCreatePreferences), Android 9+ branch: the inlined body of androidx.preference
// PreferenceGroup.removePreference(phoneStateSwitch) on the "notification" category, moved unchanged;
// the app calls PreferenceGroup.removePreference instead.
            // Removes the switch from the category and keeps its state under its key, then
            // schedules a hierarchy update.
            synchronized (findPreference4) {
                phoneStateSwitch.y();
                if (phoneStateSwitch.a0 == findPreference4) {
                    phoneStateSwitch.a0 = null;
                }
                // Nothing below runs if the switch was not in the category.
                if (findPreference4.h0.remove(phoneStateSwitch)) {
                    final String d = phoneStateSwitch.D;
                    // Without a key, no state is kept and no update is scheduled.
                    if (d != null) {
                        findPreference4.f0.put(d, phoneStateSwitch.v);
                        // Dropping any pending run before posting keeps at most one update queued,
                        // however many removals happen in a row.
                        findPreference4.g0.removeCallbacks(findPreference4.m0);
                        findPreference4.g0.post(findPreference4.m0);
                    }
                    if (findPreference4.k0) {
                        phoneStateSwitch.y();
                    }
                }
            }
            // Posts the adapter refresh so the list redraws without the removed switch.
            final u_2 y = findPreference4.Y;
            if (y != null) {
                final Handler handler = y.g;
                final n0.r_2 runnable = y.h;
                handler.removeCallbacks(runnable);
                handler.post(runnable);
            }
