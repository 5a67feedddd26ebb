// Stand-in for AutoConfig's mark of a config class.
package me.shedaniel.autoconfig;

/**
 * AutoConfig's has validatePostLoad, run after loading; this one has none.
 */
public interface ConfigData {
}
