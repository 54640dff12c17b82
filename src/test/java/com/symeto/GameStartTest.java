package com.symeto;

import static org.junit.Assert.assertTrue;

import com.symeto.scene.LevelSelectScene;
import com.symeto.scene.MainMenuScene;

import org.junit.Test;

public class GameStartTest extends GameTest {
	@Test
	public void startsOnTheMenuAndPlayLeadsToLevelSelect() {
		start();
		assertTrue(scene() instanceof MainMenuScene);

		tap(600, 130);

		assertTrue(scene() instanceof LevelSelectScene);
	}
}
