// The library kinds of app/dialog/ResultConsumer.java (Play Services result delivery), which nothing in the app reaches.
            case 1:
                {
                    X0.d_2 result = (X0.d_2) value;
                    // A null result is replaced by a new X0.d_2 built with -3, so the target is
                    // never handed null.
                    X0.d_2 status = result == null ? new X0.d_2(-3) : result;
                    ((V1.b_2) this.target).t(status);
                    return;
                }
            default:
                {
                    X0.d_2 result = (X0.d_2) value;
                    Object lock;
                    // The list for the key in target is looked up and removed while holding the
                    // lock, so it is delivered once, and the callbacks run after the lock is
                    // released. When no list exists for the key, nothing happens.
                    lock = X0.e_2.c;
                    ArrayList list;
                    synchronized (lock) {
                        u.D_2 pending = X0.e_2.d;
                        list = (ArrayList) pending.get((String) this.target);
                        if (list == null) {
                            return;
                        }
                        pending.remove((String) this.target);
                    }
                    for (; index < list.size(); index++) {
                        ((Z0.a_2) list.get(index)).accept(result);
                    }
                    return;
                }
