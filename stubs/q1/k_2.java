// Stand-in for work-runtime's Operation as WorkManager.enqueue returns it (obfuscated q1.k_2): the handle of one enqueue.
package q1;

public class k_2 {
}
