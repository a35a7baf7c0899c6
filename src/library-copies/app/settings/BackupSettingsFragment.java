// BackupSettingsFragment's constructor: the inlined body of androidx.fragment Fragment.registerForActivityResult
// (with androidx.activity's StartActivityForResult contract), moved unchanged; the app calls
// Fragment.registerForActivityResult instead.
        final g.a_2 contract = new g.a_2(1);
        final BackupExporter exporter = new BackupExporter(this);
        final h_2 callback = new h_2(this);
        // t is the fragment lifecycle state. The launcher must be registered before the fragment
        // is created, so this runs in the constructor.
        if (t > 1) {
            throw new IllegalStateException("Fragment " + this + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        /**
         * The same reference goes to the registration and to the launcher, so the launcher sees
         * what the registration stores, even when that registration runs later from the queue.
         */
        final AtomicReference atomicReference = new AtomicReference();
        o_2 oVar = new o_2(this, callback, atomicReference, contract, exporter);
        // If the fragment is already initialised, registration happens at once; otherwise it is
        // queued until the fragment is created.
        if (t >= 0) {
            oVar.a();
        } else {
            m0.add(oVar);
        }
        /**
         * This is assigned whether registration ran now or was queued.
         */
        this.launcher = new l_2(atomicReference);
