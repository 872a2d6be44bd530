// Stand-in for AE2 Stuff's ICustomChannelsNode: a node carrying its own channel count.
package net.bdew.ae2stuff.misc;

public interface ICustomChannelsNode {
    int __getMaxChannels__();
}
